/*
 * Holds the header data for a product view: title, subtitle, details text, an optional image, a
 * required indicator color and an optional FamilyEntity.
 */
package com.quaranix.thinbonding.Model

import androidx.lifecycle.MutableLiveData

import com.quaranix.thinbonding.Model.swagger.database.models.FamilyEntity
import com.quaranix.thinbonding.View.extensions.ImageType
import com.quaranix.thinbonding.View.extensions.TextType

/**
 * Only subTitle is a var and can be replaced after construction. Family defaults to null, but
 * image has no default, so callers must pass it even when it is null.
 */
class ProductHeaderListItem(
        val title: TextType,
        var subTitle: TextType,
        val details: TextType,
        val image: ImageType?,
        val indicatorHexColor: Int,
        val family: FamilyEntity? = null
) : MutableLiveData<ProductDetailItem>()
