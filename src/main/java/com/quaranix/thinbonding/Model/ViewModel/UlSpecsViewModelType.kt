/*
 * Describes which data a UlSpecsViewModel should show; being Parcelable, a type can travel in a
 * Bundle, and its makeMutableData turns the carried content into grid LiveData.
 */
package com.quaranix.thinbonding.Model.ViewModel

import android.os.Parcelable

import androidx.lifecycle.MutableLiveData

import com.quaranix.thinbonding.Model.GridImageItem
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryInfoEntity

import kotlinx.android.parcel.Parcelize

sealed class UlSpecsViewModelType : Parcelable {
    abstract val content: Any
    abstract fun makeMutableData(): MutableLiveData<ArrayList<GridImageItem>>
    @Parcelize
    data class IndustryInfo(override val content: List<IndustryInfoEntity>): UlSpecsViewModelType() {
        // Each entity becomes one GridImageItem, in list order.
        override fun makeMutableData(): MutableLiveData<ArrayList<GridImageItem>> =
            LiveDataFactory.create(content.map { it.asGridImageItem() })
    }
}
