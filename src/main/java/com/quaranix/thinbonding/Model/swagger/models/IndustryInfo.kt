/*
 * Holds one industry record as Gson reads it from JSON, with each snake_case key mapped to a
 * property by @SerializedName. It can also be passed as a Parcelable or Serializable. Only the
 * first four properties are required; every other property defaults to null when a constructor
 * call leaves it out.
 */
package com.quaranix.thinbonding.Model.swagger.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class IndustryInfo (

    @SerializedName("uuid") val uuid : String,
    @SerializedName("name") val name : String,
    @SerializedName("industry_category_uuid") val industryCategoryUuid : String,
    @SerializedName("deleted_on_server") val deletedOnServer : Boolean,
    @SerializedName("image_group_background") val imageGroupBackground : String? = null,
    @SerializedName("image_icon_url") val imageIconUrl : String? = null,
    @SerializedName("shows_text_over_graphics") val showsTextOverGraphics : Boolean? = null,
    @SerializedName("code") val code : String? = null,
    @SerializedName("children_uuids") val childrenUuids : List<String>? = null,
    @SerializedName("product_family_uuids") val productFamilyUuids : List<String>? = null,
    @SerializedName("parent_uuid") val parentUuid : String? = null,
    @SerializedName("pdf_uuids") val pdfUuids : List<String>? = null,
    @SerializedName("product_uuids") val productUuids : List<String>? = null,
    @SerializedName("sort_order") val sortOrder : Int? = null,
    @SerializedName("language_region") val languageRegion : String? = null,
    @SerializedName("industry_info_grouping_uuids") val industryInfoGroupingUuids : List<String>? = null
): Serializable, Parcelable
{
    // The empty companion object lets extension functions be declared on IndustryInfo.Companion.
    companion object
}
