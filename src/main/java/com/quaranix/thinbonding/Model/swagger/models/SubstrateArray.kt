/*
 * Wraps a list of Substrate records under the JSON key items, so a whole list can be parsed or
 * parcelled as one object.
 */
package com.quaranix.thinbonding.Model.swagger.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SubstrateArray(
    @SerializedName("items")
    val items: List<Substrate>
) : Serializable, Parcelable {
    companion object
}
