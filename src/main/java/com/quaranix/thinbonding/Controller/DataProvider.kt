/*
 * Builds list data for the app's screens from the local entity store and from fixed string and
 * drawable resources. The companion's getters read `entityBox` again on every access and wrap each
 * newly built list in a new `MutableLiveData`, so callers never share one holder. The top-level
 * extensions sort out parentless substrates and industry infos and turn entities into
 * `GridImageItem` cells. `allParents` feeds `substrateParentList`, and `industryCategories` feeds
 * the category rows of `homeMenuList`.
 */
package com.quaranix.thinbonding.Controller

import androidx.lifecycle.MutableLiveData
import com.quaranix.thinbonding.Model.BriefListItem
import com.quaranix.thinbonding.Model.ListItem
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.entityBox
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryCategoryEntity
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryInfoEntity
import com.quaranix.thinbonding.Model.swagger.database.models.SubstrateEntity
import com.quaranix.thinbonding.View.extensions.ImageType
import com.quaranix.thinbonding.View.extensions.TextType
import com.quaranix.thinbonding.myapplication.R
import com.quaranix.thinbonding.Model.GridImageItem

class DataProvider {
    companion object {
        internal val substrateParentList : List<SubstrateEntity>
            get() {
                // Copies the sorted collection into a `List`, re-reading every substrate from the
                // store on each access.
                return SubstrateEntity.allParents().toList()
            }

        internal val industryCategories : List<IndustryCategoryEntity>
            get() {
                // Sorts by name so the home menu's category rows appear in alphabetical order.
                return IndustryCategoryEntity.entityBox.all.sortedBy { it.name }
            }

        /**
         * Item order is fixed. Three built-in entries come first, then one per category, then
         * saved products. For example, with two categories the list has 6 items and saved products
         * sits at index 5, so index-based click handling must allow for a changing category count.
         */
        internal val homeMenuList: MutableLiveData<ArrayList<ListItem>>
            get() {
                val listData = MutableLiveData<ArrayList<ListItem>>()
                val storeList = ArrayList<ListItem>()

                val list = industryCategories

                storeList.add(
                    ListItem(
                    TextType.from(R.string.adhesion),
                    ImageType.from(R.drawable.app_menu_fundamentals_of_adhesion)
                ))
                storeList.add(
                    ListItem(
                    TextType.from(R.string.rollCalculator),
                    ImageType.from(R.drawable.calculator_background)
                ))
                storeList.add(
                    ListItem(
                    TextType.from(R.string.findBySubstrate),
                    ImageType.from(R.drawable.app_menu_substrates_no_text)
                ))

                for (category in list) {
                    storeList.add(
                        ListItem(
                        TextType.fromOptional(category.name),
                        ImageType.from(category.imageCellBackgroundUrl)
                    ))
                }

                storeList.add(
                    ListItem(
                    TextType.from(R.string.mySavedProducts),
                    ImageType.from(R.drawable.app_menu_saved_items_no_text)
                ))

                // Assigning `value` delivers the list synchronously, and LiveData only allows this
                // on the main thread.
                listData.value = storeList

                return listData
            }

        /**
         * Returns null when no parent is given.
         */
        internal fun getSubstrateChildrenList(parent: SubstrateEntity?) : List<SubstrateEntity>? {
            return parent?.children
        }

        internal fun getIndustryInfoSortedList(category: IndustryCategoryEntity) : ArrayList<IndustryInfoEntity> {
            // Wraps the sorted result in a new `ArrayList`, so callers get their own mutable list.
            return ArrayList(category.industryInfos.sortedBy { it.name })
        }

        /**
         * Builds five entries from the same three strings and the same violet color.
         */
        internal val briefUlSpecsList: MutableLiveData<ArrayList<BriefListItem>>
            get() {
                val listData = MutableLiveData<ArrayList<BriefListItem>>()
                val storeList = ArrayList<BriefListItem>()

                val color = R.color.colorindicatorViolet

                storeList.add(BriefListItem(
                    TextType.from(R.string.ul_header),
                    TextType.from(R.string.ul_title),
                    TextType.from(R.string.ul_subtitle),
                    color))
                storeList.add(BriefListItem(
                    TextType.from(R.string.ul_header),
                    TextType.from(R.string.ul_title),
                    TextType.from(R.string.ul_subtitle),
                    color))
                storeList.add(BriefListItem(
                    TextType.from(R.string.ul_header),
                    TextType.from(R.string.ul_title),
                    TextType.from(R.string.ul_subtitle),
                    color))
                storeList.add(BriefListItem(
                    TextType.from(R.string.ul_header),
                    TextType.from(R.string.ul_title),
                    TextType.from(R.string.ul_subtitle),
                    color))
                storeList.add(BriefListItem(
                    TextType.from(R.string.ul_header),
                    TextType.from(R.string.ul_title),
                    TextType.from(R.string.ul_subtitle),
                    color))

                listData.value = storeList

                return listData
            }
    }
}

fun IndustryInfoEntity.asGridImageItem () : GridImageItem{
    return GridImageItem(
        TextType.fromOptional(name),
        ImageType.from(imageIconUrl)
    )
}

// Substrates without a parent, sorted by name
fun SubstrateEntity.Companion.allParents(): Collection<SubstrateEntity> =
    entityBox.all.filter { it.isParentless() }.sortedBy { it.name }

/**
 * True when the `parent` relation's `isNull` reports that no parent is set.
 */
fun SubstrateEntity.isParentless() = parent.isNull

fun IndustryInfoEntity.isParentless() = parent.isNull

fun SubstrateEntity.asGridImageItem(): GridImageItem =
    GridImageItem(
        TextType.fromOptional(this.name),
        ImageType.from(this.imageIconUrl)
    )

/**
 * Returns true for an empty collection, because `all` holds when there are no elements.
 */
fun IndustryInfoEntity.Companion.areAllParentless(entities: Collection<IndustryInfoEntity>): Boolean =
    entities.all { it.isParentless() }

/**
 * Returns false for an empty collection. Otherwise it is true as soon as one entity has a
 * non-empty `children`.
 */
fun IndustryInfoEntity.Companion.hasChildren(entities: Collection<IndustryInfoEntity>): Boolean =
    entities.any { it.children.isNotEmpty() }
