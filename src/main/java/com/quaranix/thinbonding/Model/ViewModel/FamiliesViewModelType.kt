/*
 * Describes what a families list shows: either a set of families, or a set of products with an
 * optional PDF. It is Parcelable so it can be passed in a Bundle. Each subtype builds its own rows
 * in makeMutableData, which FamiliesViewModel calls on every read of data.
 */
package com.quaranix.thinbonding.Model.ViewModel

import android.os.Parcelable

import androidx.lifecycle.MutableLiveData

import com.quaranix.thinbonding.Model.FamilyFooterListItem
import com.quaranix.thinbonding.Model.FamilyListItem
import com.quaranix.thinbonding.Model.swagger.database.models.FamilyEntity
import com.quaranix.thinbonding.Model.swagger.database.models.PdfInfoEntity
import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity

import kotlinx.android.parcel.Parcelize

sealed class FamiliesViewModelType: Parcelable {
    abstract val content: Any
    abstract val pdf: PdfInfoEntity?


    @Parcelize
   data class Families (
       override val content: List<FamilyEntity>,
   ): FamiliesViewModelType() {

        // A family list never carries a PDF.
        override val pdf: PdfInfoEntity?
            get() = null

        override fun makeMutableData(): MutableLiveData<ArrayList<FamilyListItem>> {
            // Families are sorted by name and expanded into header and recommendation rows. The
            // rows are flattened into one list that ends with a single footer row.
            return LiveDataFactory.create(content.sortedBy {
                it.name
            }.map {
                it.asFamilyListItems()
            }.flatten().plus(
                listOf(FamilyFooterListItem())
            ))
        }
    }

    @Parcelize
    data class Products (
        override val content: List<ProductEntity>,
        override val pdf: PdfInfoEntity?
    ): FamiliesViewModelType() {

        override fun makeMutableData(): MutableLiveData<ArrayList<FamilyListItem>> {

            // Products keep their given order and get no footer.
            return LiveDataFactory.create(content.map {
                it.asProductItem()
            })
        }

    }

    abstract fun makeMutableData(): MutableLiveData<ArrayList<FamilyListItem>>
}
