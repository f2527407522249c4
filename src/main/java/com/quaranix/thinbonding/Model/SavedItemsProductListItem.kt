/*
 * Row model for one saved product, with display texts for the title, name, details and each
 * surface column, two colour values and the product behind the row. The left-side indicator colour
 * defaults to null.
 */
package com.quaranix.thinbonding.Model

import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity
import com.quaranix.thinbonding.View.extensions.TextType

class SavedItemsProductListItem(
    val titleBackgroundHexColor: Int,
    val titleText: TextType,
    val nameText: TextType,
    val detailsText: TextType,
    val foamText: TextType,
    val lseText: TextType,
    val hseText: TextType,
    val metalText: TextType,
    val caliperText: TextType,
    val leftSideIndicatorHexColor: Int? = null,
    val product: ProductEntity
) : SavedItemsListItem()
