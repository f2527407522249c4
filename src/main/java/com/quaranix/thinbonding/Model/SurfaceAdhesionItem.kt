/*
 * Holds four surface adhesion texts in mutable fields while also acting as observable LiveData of
 * ProductDetailItem.
 */
package com.quaranix.thinbonding.Model

import androidx.lifecycle.MutableLiveData

import com.quaranix.thinbonding.View.extensions.TextType

class SurfaceAdhesionItem(
        var foam: TextType,
        var lsePlastics: TextType,
        var hsePlastics: TextType,
        var metal: TextType
) : MutableLiveData<ProductDetailItem>()
