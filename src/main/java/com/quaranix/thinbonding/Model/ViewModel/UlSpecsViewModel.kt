/*
 * Exposes grid items for a UlSpecsViewModelType through an AndroidViewModel, and maps an
 * IndustryInfoEntity onto a GridImageItem.
 */
package com.quaranix.thinbonding.Model.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.quaranix.thinbonding.Model.GridImageItem
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryInfoEntity
import com.quaranix.thinbonding.View.extensions.ImageType
import com.quaranix.thinbonding.View.extensions.TextType

class UlSpecsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Nothing is cached in this view model, so the type alone decides which LiveData each call
     * returns.
     */
    internal fun getData(type: UlSpecsViewModelType): MutableLiveData<ArrayList<GridImageItem>> = type.makeMutableData()
}

/**
 * A null showsTextOverGraphics is read as false.
 */
fun IndustryInfoEntity.asGridImageItem() =
    GridImageItem(
        title = TextType.fromOptional(name),
        image = ImageType.from(imageIconUrl),
        showTextOverGraphics = showsTextOverGraphics ?: false
    )
