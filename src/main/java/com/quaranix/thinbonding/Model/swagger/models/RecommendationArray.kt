/*
 * Wraps the JSON "items" array of Recommendation values so the whole list travels as one
 * Parcelable, Serializable object.
 */
package com.quaranix.thinbonding.Model.swagger.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecommendationArray(
    @SerializedName("items")
    val items: List<Recommendation>
) : Serializable, Parcelable {
    companion object
}
