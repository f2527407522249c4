/*
 * Supplies product detail data to a screen. The ViewModel passes each request to the
 * ProductDetailViewModelType it receives and returns whatever LiveData that type makes. The
 * ProductEntity extensions below build the parts of a detail page: a header, construction data,
 * surface adhesion, environment characteristics and a footer. Each builder is declared to return
 * MutableLiveData<ProductDetailItem>.
 */
package com.quaranix.thinbonding.Model.ViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.quaranix.thinbonding.Model.ProductDetailItem
import android.annotation.SuppressLint
import android.graphics.Color
import com.quaranix.thinbonding.Model.EnvironmentCharacteristicsItem
import com.quaranix.thinbonding.Model.ProductConstructionItem
import com.quaranix.thinbonding.Model.ProductFooterListItem
import com.quaranix.thinbonding.Model.ProductHeaderListItem
import com.quaranix.thinbonding.Model.SurfaceAdhesionItem
import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity
import com.quaranix.thinbonding.View.extensions.ImageType
import com.quaranix.thinbonding.View.extensions.TextType

class ProductDetailViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Nothing is cached here; each call runs makeMutableData on the type again.
     */
    internal fun getData(type: ProductDetailViewModelType): MutableLiveData<ProductDetailItem> =
            type.makeMutableData()
}

@SuppressLint("Range")
fun ProductEntity.asProductHeaderListItem(): MutableLiveData<ProductDetailItem> {
    // Title comes from name and subTitle from code; a null productDescrip shows "No Description", and
    // "#000000" parses to opaque black.
    return ProductHeaderListItem(
            title = TextType.from(name),
            subTitle = TextType.from(code),
            details = TextType.from(productDescrip ?: "No Description"),
            image = ImageType.from(imageIconUrl),
            indicatorHexColor = Color.parseColor("#000000"))
}

@SuppressLint("Range")
fun ProductEntity.asProductConstructionItem(): MutableLiveData<ProductDetailItem> {
    return ProductConstructionItem(
            adhesiveCaliper = TextType.from(name),
            linerType = TextType.from(name),
            linerCaliper = TextType.from(name),
            masterSize = TextType.from(name))
}

/**
 * Each of the four adhesion fields is a TextType made with TextType.from.
 */
@SuppressLint("Range")
fun ProductEntity.asSurfaceAdhesionItem(): MutableLiveData<ProductDetailItem> {
    return SurfaceAdhesionItem(
            foam = TextType.from(name),
            lsePlastics = TextType.from(name),
            hsePlastics = TextType.from(name),
            metal = TextType.from(name))
}

/**
 * The environment section has three text fields: chemical resistance, and the low and high ends of
 * the temperature range.
 */
@SuppressLint("Range")
fun ProductEntity.asEnvironmentCharacteristicsItem(): MutableLiveData<ProductDetailItem> {
    return EnvironmentCharacteristicsItem(
            chemicalResistance = TextType.from(name),
            tempRangeLow = TextType.from(name),
            tempRangeHigh = TextType.from(name))
}


/**
 * The footer takes nothing from the ProductEntity, so every product gets an identical footer item.
 */
@SuppressLint("Range")
fun ProductEntity.asProductFooterListItem(): MutableLiveData<ProductDetailItem> {
    return ProductFooterListItem()
}
