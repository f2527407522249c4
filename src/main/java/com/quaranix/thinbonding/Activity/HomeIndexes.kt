/*
 * Maps a position in the home list to a destination and builds the intent that opens it.
 * valueFromIndex sorts a position into a case: 0 to 2 are fixed entries, the next categoriesCount
 * positions are industry categories, and the one right after them is saved items; any other
 * position gives null. intentFor then turns that case into an Intent, using the same position
 * again to pick the category.
 */
package com.quaranix.thinbonding.Activity

import android.content.Context
import android.content.Intent
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryCategoryEntity

enum class HomeIndexes(val value: Int) {
    ADHESION_101(0),
    CALCULATOR(1),
    PRODUCT_SELECTOR(2),
    INDUSTRY_CATEGORIES_START(3),
    /**
     * The -1 is not a real position; the saved items position depends on the category count.
     */
    SAVED_ITEMS(-1);

    /**
     * Gives the same position that valueFromIndex checks for SAVED_ITEMS, and it does not depend
     * on which entry it is called on.
     */
    fun savedItemsIndex(industryCategoryCount: Int): Int {
        return INDUSTRY_CATEGORIES_START.value + industryCategoryCount
    }

    fun intentFor(index: Int, categories: List<IndustryCategoryEntity>, context: Context): Intent {
        return when (this) {
            ADHESION_101 -> AdhesionActivity.makeIntent(context)
            CALCULATOR -> RollCalculatorActivity.makeIntent(context)
            PRODUCT_SELECTOR -> FindBySubstrateActivity.makeIntent(context)
            INDUSTRY_CATEGORIES_START -> {
                // Subtracting 3 gives the list position, so with 4 categories, position 5 selects
                // categories[2].
                val category = categories[(index - value)]
                IndustryInfosActivity.makeIntent(context, category)
            }
            SAVED_ITEMS -> {
                SavedProductsActivity.makeHomeFolderIntent(context)
            }
        }
    }

    companion object {
        fun valueFromIndex(index: Int, categoriesCount: Int): HomeIndexes? {
            return when (index) {
                ADHESION_101.value -> ADHESION_101
                CALCULATOR.value -> CALCULATOR
                PRODUCT_SELECTOR.value -> PRODUCT_SELECTOR
                else -> (INDUSTRY_CATEGORIES_START.value until (INDUSTRY_CATEGORIES_START.value + categoriesCount)).contains(index)
                    .let { isContained ->
                        if (isContained) {
                            INDUSTRY_CATEGORIES_START
                        } else if (index == INDUSTRY_CATEGORIES_START.value + categoriesCount) {
                            SAVED_ITEMS
                        } else {
                            null
                        }
                    }
            }
        }
    }
}
