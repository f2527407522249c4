/*
 * Holds the display data for one product row of a family list. It has a title with an integer
 * background color, plus name, details and caliper texts. It also carries the texts foamText,
 * lseText, hseText and metalText.
 */
package com.quaranix.thinbonding.Model

import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity
import com.quaranix.thinbonding.View.extensions.TextType

/**
 * The left-side indicator color and the backing ProductEntity default to null; every other field
 * must be passed and is read-only.
 */
class FamilyProductListItem(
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
        val product: ProductEntity? = null
) : FamilyListItem()
