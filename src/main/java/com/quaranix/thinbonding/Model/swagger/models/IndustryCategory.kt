/*
 * Holds one industry category as mapped by Gson from JSON keys named in @SerializedName. Only
 * uuid, name and deletedOnServer are required by the constructor, and the other fields default to
 * null in Kotlin calls. Implementing both Parcelable and Serializable lets an instance be put into
 * an Android Bundle either way.
 */
package com.quaranix.thinbonding.Model.swagger.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IndustryCategory (

        @SerializedName("uuid")
        val uuid: String,

        @SerializedName("name")
        val name: String,

        @SerializedName("deleted_on_server")
        val deletedOnServer: Boolean,

        @SerializedName("industry_info_objects")
        val industryInfoObjects: List<String>? = null,

        @SerializedName("image_cell_background_url")
        val imageCellBackgroundUrl: String? = null,

        @SerializedName("image_icon_url")
        val imageIconUrl: String? = null,

        @SerializedName("sort_order")
        val sortOrder: Int? = null,

        @SerializedName("language_region")
        val languageRegion: String? = null

) : Serializable, Parcelable {
    /**
     * The empty companion lets companion extension functions be declared on this type.
     */
    companion object
}
