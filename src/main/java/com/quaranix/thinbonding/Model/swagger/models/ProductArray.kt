/*
 * Wraps the JSON "items" array of Product values in one Parcelable, Serializable object.
 */
package com.quaranix.thinbonding.Model.swagger.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductArray(
    @SerializedName("items")

    val items: List<Product>
) : Serializable, Parcelable {
    companion object
}
