/*
 * Holds one family record read from JSON by Gson, with each property bound to the snake_case key
 * named in its SerializedName. Only uuid, name, code, color and deletedOnServer are required when
 * the object is built in Kotlin; every other property is nullable and defaults to null. The five
 * list properties hold plain strings.
 */
package com.quaranix.thinbonding.Model.swagger.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so an added property is
 * parceled with no further code; Serializable also allows plain Java serialization.
 */
@Parcelize
data class Family (

    /* UUID of entity */
    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("code")
    val code: String,

    @SerializedName("color")
    val color: String,

    @SerializedName("deleted_on_server")
    val deletedOnServer: Boolean,

    @SerializedName("name_for_grouping")
    val nameForGrouping: String? = null,

    @SerializedName("family_icon_url")
    val familyIconUrl: String? = null,

    @SerializedName("family_description")
    val familyDescription: String? = null,

    @SerializedName("language_region")
    val languageRegion: String? = null,

    @SerializedName("sort_order")
    val sortOrder: Int? = null,

    @SerializedName("pdf_uuids")
    val pdfUuids: List<String>? = null,

    @SerializedName("products")
    val products: List<String>? = null,

    @SerializedName("industry_info_uuids")
    val industryInfoUuids: List<String>? = null,

    @SerializedName("match_uuids")
    val matchUuids: List<String>? = null,

    @SerializedName("recommendation_uuids")
    val recommendationUuids: List<String>? = null
): Serializable,Parcelable {
    /**
     * The empty companion object lets extension functions be declared on Family itself.
     */
    companion object
}
