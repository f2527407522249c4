/*
 * Holds one grouping record, keyed by uuid, that ties lists of industry-info and product uuids to
 * a name, an optional sort order and a language region; Gson maps each property from the JSON key
 * in its @SerializedName.
 */
package com.quaranix.thinbonding.Model.swagger.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class IndustryInfoGrouping (

    @SerializedName(value = "uuid")
    val uuid: String,

    @SerializedName(value = "name")
    val name: String,

    @SerializedName(value = "deleted_on_server")
    val deletedOnServer: Boolean,

    @SerializedName(value = "product_grouping_name")
    val productGroupingName: String? = null,

    @SerializedName(value = "sort_order")
    val sortOrder: Int? = null,

    @SerializedName(value = "industry_info_uuids")
    val industryInfoUuids: List<String>? = null,

    @SerializedName(value = "product_uuids")
    val productUuids: List<String>? = null,

    @SerializedName(value = "language_region")
    val languageRegion: String? = null
) : Serializable , Parcelable {
    companion object
}
