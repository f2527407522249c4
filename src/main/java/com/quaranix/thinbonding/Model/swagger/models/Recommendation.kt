/*
 * Models one recommendation record read by Gson, pairing a thickness with an optional family or
 * product uuid, a sort order and a language region.
 */
package com.quaranix.thinbonding.Model.swagger.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * Only uuid, thickness and deletedOnServer have no default, and the four optional fields default
 * to null.
 */
@Parcelize
data class Recommendation(

    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("thickness")
    val thickness: Int,

    @SerializedName("deleted_on_server")
    val deletedOnServer: Boolean,

    @SerializedName("family_uuid")
    val familyUuid: String? = null,

    @SerializedName("product_uuid")
    val productUuid: String? = null,

    @SerializedName("sort_order")
    val sortOrder: Int? = null,

    @SerializedName("language_region")
    val languageRegion: String? = null


) : Serializable, Parcelable {
    companion object
}
