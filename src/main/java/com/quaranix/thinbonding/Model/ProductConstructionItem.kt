/*
 * Holds a product's adhesive caliper, liner type, liner caliper and master size as required,
 * mutable text values.
 */
package com.quaranix.thinbonding.Model

import androidx.lifecycle.MutableLiveData

import com.quaranix.thinbonding.View.extensions.TextType

/**
 * The class is itself a MutableLiveData whose value type is ProductDetailItem.
 */
class ProductConstructionItem (
        var adhesiveCaliper: TextType,
        var linerType: TextType,
        var linerCaliper: TextType,
        var masterSize: TextType
) : MutableLiveData<ProductDetailItem>()
