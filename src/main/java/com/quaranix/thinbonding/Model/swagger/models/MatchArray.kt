/*
 * Wraps the Match list under the JSON key items, so a whole response parses as one object.
 */
package com.quaranix.thinbonding.Model.swagger.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MatchArray (
    @SerializedName(value = "items")
    val items: List<Match>
  ) : Serializable , Parcelable {
    companion object
}
