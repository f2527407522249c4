/*
 * Wraps a JSON object whose "items" array Gson maps to IndustryCategory values, so the whole list
 * can travel as one Parcelable or Serializable value.
 */
package com.quaranix.thinbonding.Model.swagger.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IndustryCategoryArray (

        @SerializedName("items")
        val items: List<IndustryCategory>


): Serializable , Parcelable {
    companion object
}
