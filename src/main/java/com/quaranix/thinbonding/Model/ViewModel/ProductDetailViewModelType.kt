/*
 * Wraps a product and its optional PDF info as a parcelable sealed type; its one case turns the
 * product into live detail-screen data.
 */
package com.quaranix.thinbonding.Model.ViewModel

import android.os.Parcelable

import androidx.lifecycle.MutableLiveData

import com.quaranix.thinbonding.Model.ProductDetailItem
import com.quaranix.thinbonding.Model.swagger.database.models.PdfInfoEntity
import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity

import kotlinx.android.parcel.Parcelize

sealed class ProductDetailViewModelType: Parcelable {

    @Parcelize
    data class Product(override val content: ProductEntity?, override val pdf: PdfInfoEntity?): ProductDetailViewModelType() {
        override fun makeMutableData(): MutableLiveData<ProductDetailItem> {
            // Throws NullPointerException when content is null, so call this only on a Product
            // built with a non-null entity.
            return content!!.asProductHeaderListItem()
        }
    }

    abstract val pdf: PdfInfoEntity?
    abstract val content: Any?
    abstract fun makeMutableData(): MutableLiveData<ProductDetailItem>

}
