/*
 * Describes one substrate record keyed by JSON names. It carries a uuid, a display name and a
 * deletion flag. It links to other substrates only by uuid strings: a parent, children and two
 * match lists. It also holds optional icon, language and sort values.
 */
package com.quaranix.thinbonding.Model.swagger.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * Only uuid, name and deletedOnServer lack defaults, so Kotlin code constructing a Substrate must
 * pass them, while every other field falls back to null.
 */
@Parcelize
data class Substrate(
    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("deleted_on_server")
    val deletedOnServer: Boolean,

    @SerializedName("pick_subtype_directions")
    val pickSubtypeDirections: String? = null,

    @SerializedName("match_a_uuids")
    val matchAUuids: List<String>? = null,

    @SerializedName("match_b_uuids")
    val matchBUuids: List<String>? = null,

    @SerializedName("parent_uuid")
    val parentUuid: String? = null,

    @SerializedName("children_uuids")
    val childrenUuids: List<String>? = null,

    @SerializedName("image_icon_url")
    val imageIconUrl: String? = null,

    @SerializedName("language_region")
    val languageRegion: String? = null,

    @SerializedName("sort_order")
    val sortOrder: Int? = null
) : Serializable, Parcelable {
    companion object
}
