/*
 * Wraps a list of uuid strings under the JSON key items, so the list can be parsed or parcelled as
 * one object.
 */
package com.quaranix.thinbonding.Model.swagger.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UuidArray(
    @SerializedName("items")
    val items: List<String>
) : Serializable, Parcelable {
    companion object
}
