/*
 * Turns family, recommendation and product entities into FamilyListItem rows. A family gives one
 * header row followed by one product row for each recommendation. A standalone product gives one
 * product row labelled with its first family. FamiliesViewModel only exposes, as LiveData, the
 * rows built by a FamiliesViewModelType.
 */
package com.quaranix.thinbonding.Model.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.quaranix.thinbonding.Model.FamilyListItem
import android.annotation.SuppressLint
import android.graphics.Color
import com.quaranix.thinbonding.Model.FamilyHeaderListItem
import com.quaranix.thinbonding.Model.FamilyProductListItem
import com.quaranix.thinbonding.Model.swagger.database.models.FamilyEntity
import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity
import com.quaranix.thinbonding.Model.swagger.database.models.RecommendationEntity
import com.quaranix.thinbonding.View.extensions.TextType

class FamiliesViewModel(application: Application): AndroidViewModel(application) {

    /**
     * This is a member extension, so it can be read only inside this view model's scope. Each read
     * calls makeMutableData and returns a new LiveData instead of a cached one.
     */
    internal val FamiliesViewModelType.data: MutableLiveData<ArrayList<FamilyListItem>>
        get() = makeMutableData()

}

@SuppressLint("Range")
fun FamilyEntity.asFamilyListHeaderItem(): FamilyListItem {
    // Stored colours have no leading hash, so FF0000 becomes #FF0000. Color.parseColor throws
    // IllegalArgumentException on anything it cannot parse.
    val colorParse = "#${this.color}"

    return FamilyHeaderListItem(
        TextType.from(this.name),
        TextType.from(this.familyDescription ?: "No Description"),
        Color.parseColor(colorParse)
    )
}

fun FamilyEntity.asFamilyListItems(): List<FamilyListItem> {
    // The header comes first, so a family with two recommendations gives three rows: header,
    // product, product.
    return listOf(asFamilyListHeaderItem()) + recommendations.map { it.asFamilyProductItem() }
}

@SuppressLint("Range")
fun RecommendationEntity.asFamilyProductItem(): FamilyListItem {
    // The row takes its colour from the recommendation's family, parsed the same way as in the
    // header.
    val colorParse = Color.parseColor("#${this.family.target.color}")
    return FamilyProductListItem(
        colorParse,
        TextType.from(this.sidesTitle),
        TextType.from(this.product.target.code),
        TextType.from(this.product.target.productDescrip ?: "--"),
        TextType.from(this.product.target.adhesionFoam ?: "--"),
        TextType.from(this.product.target.adhesionLsePlastic ?: "--"),
        TextType.from(this.product.target.adhesionHsePlastic ?: "--"),
        TextType.from(this.product.target.adhesionMetal ?: "--"),
        TextType.from("ADHESIVE CALIPER ${this.product.target.thicknessTotal ?: ""}"),
        null,
        this.product.target
    )
}

val RecommendationEntity.sidesTitle: String
    get() {
        // Maps the thickness code to a tape label; any value other than 1, 2 or 3 shows --.
        return when (this.thickness) {
            1 -> "Thin Transfer Tape"
            2 -> "Thick Transfer Tape"
            3 -> "Double-Coated Tape"
            else -> "--"
        }
    }

@SuppressLint("Range")
fun ProductEntity.asProductItem(): FamilyListItem {

    // A product with no family falls back to the colour AAAAAA.
    val color: String = families.firstOrNull()?.color ?: "AAAAAA"
    val colorParse = "#$color"

    val familyString = if (families.firstOrNull() != null) {
        "Family: ${families.first().name}"
    } else {
        "No Family"
    }

    // The first colour is always grey here. The family colour goes in the slot that recommendation
    // rows fill with null.
    return FamilyProductListItem(
        Color.parseColor("#AAAAAA"),
        TextType.from(familyString),
        TextType.from(this.code),
        TextType.from(this.productDescrip ?: "--"),
        TextType.from(this.adhesionFoam ?: "--"),
        TextType.from(this.adhesionLsePlastic ?: "--"),
        TextType.from(this.adhesionHsePlastic ?: "--"),
        TextType.from(this.adhesionMetal ?: "--"),
        TextType.from("ADHESIVE CALIPER ${this.thicknessTotal ?: ""}"),
        Color.parseColor(colorParse),
        this
    )
}
