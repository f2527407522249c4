/*
 * Holds one match record that pairs substrate A and substrate B by uuid with a matched family
 * uuid. Gson reads it from the snake_case keys in its annotations, and it can be passed as a
 * Parcelable or Serializable.
 */
package com.quaranix.thinbonding.Model.swagger.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

/**
 * Parcel fields follow the constructor order.
 */
@Parcelize
data class Match(

    @SerializedName(value = "uuid")
    val uuid: String,

    @SerializedName(value = "substrate_a_uuid")
    val substrateAUuid: String,

    @SerializedName(value = "substrate_b_uuid")
    val substrateBUuid: String,

    @SerializedName(value = "matched_family_uuid")
    val matchedFamilyUuid: String,

    @SerializedName(value = "deleted_on_server")
    val deletedOnServer: Boolean,

    @SerializedName(value = "sort_order")
    val sortOrder: Int? = null,

    @SerializedName(value = "language_region")
    val languageRegion: String? = null
) : Serializable , Parcelable {
    companion object
}
