/*
 * Ties each search filter to the id of its radio button, so a checked button id maps back to a
 * filter; fromInt returns null for an id that no filter has.
 */
package com.quaranix.thinbonding.Model.ViewModel

import com.quaranix.thinbonding.myapplication.R

enum class SearchOption(val value: Int) {
    ALL(R.id.searchRadioButtonAll),
    PRODUCTS(R.id.searchRadioButtonProducts),
    FAMILIES(R.id.searchRadioButtonFamilies),
    INDUSTRY(R.id.searchRadioButtonIndustry);

    companion object {
        private val map = SearchOption.values().associateBy(SearchOption::value)
        fun fromInt(type: Int) = map[type]
    }
}
