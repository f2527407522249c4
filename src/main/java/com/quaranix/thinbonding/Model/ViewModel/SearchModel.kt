/*
 * Wraps each kind of search result (a section title, a product, a family or an industry entry) in
 * one sealed, parcelable type, so a single list can hold all of them and be passed in a Parcel.
 * Products and families can also turn themselves into the list-item objects the views draw.
 */
package com.quaranix.thinbonding.Model.ViewModel

import android.graphics.Color
import android.os.Parcelable

import com.quaranix.thinbonding.Model.FamilyHeaderListItem
import com.quaranix.thinbonding.Model.FamilyProductListItem
import com.quaranix.thinbonding.Model.swagger.database.models.FamilyEntity
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryInfoEntity
import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity
import com.quaranix.thinbonding.View.extensions.TextType.Companion.from

import kotlinx.android.parcel.Parcelize

sealed class SearchModel : Parcelable {

    abstract val content: Any

    @Parcelize
    data class Header(override val content: String): SearchModel()

    @Parcelize
    data class Product(override val content: ProductEntity): SearchModel(){

        /**
         * Both colour arguments come from the first family's colour, a hex string written without
         * '#'. A product with no family gets the fallback AAAAAA and the label "No Family".
         * Missing descriptive fields show "--", and a missing thickness leaves "ADHESIVE CALIPER "
         * with nothing after it.
         */
        fun asListItem()  = FamilyProductListItem(
                Color.parseColor("#${ content.families.firstOrNull()?.color?:"AAAAAA"}"),
                from(if (content.families.firstOrNull() != null) "Family: ${content.families.first().name}" else "No Family"),
                from(content.code),
                from(content.productDescrip?: "--"),
                from(content.adhesionFoam?: "--"),
                from(content.adhesionLsePlastic?: "--"),
                from(content.adhesionHsePlastic?: "--"),
                from(content.adhesionMetal?: "--"),
                from("ADHESIVE CALIPER ${content.thicknessTotal?:""}"),
                Color.parseColor("#${ content.families.firstOrNull()?.color?:"AAAAAA"}"),
                content
        )
    }

    @Parcelize
    data class Family(override val content: FamilyEntity): SearchModel(){

        /**
         * Expects content.color to be a hex colour without '#'. Color.parseColor throws on any
         * other form.
         */
        fun asListItem()  = FamilyHeaderListItem(
                from(content.name),
                from(content.familyDescription?: "No Description"),
                Color.parseColor("#${content.color}")
        )
    }

    @Parcelize
    data class Category(override val content: IndustryInfoEntity): SearchModel(){
        fun name() = content.name
    }
}
