/*
 * Holds one PDF record that Gson reads from the JSON keys named in each SerializedName annotation,
 * and can be passed between Android components as a Parcelable or Serializable value.
 */
package com.quaranix.thinbonding.Model.swagger.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * Only uuid and deletedOnServer have no default, and the five optional fields default to null.
 */
@Parcelize
data class PdfInfo(
    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("deleted_on_server")
    val deletedOnServer: Boolean,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("source_url")
    val sourceUrl: String? = null,

    @SerializedName("user_description")
    val userDescription: String? = null,

    @SerializedName("family_uuids")
    val familyUuids: List<String>? = null,

    @SerializedName("industry_info_uuids")
    val industryInfoUuids: List<String>? = null,

    @SerializedName("product_uuids")
    val productUuids: List<String>? = null
) : Serializable, Parcelable {
    /**
     * The empty companion object lets other code attach extension functions to PdfInfo.Companion.
     */
    companion object
}
