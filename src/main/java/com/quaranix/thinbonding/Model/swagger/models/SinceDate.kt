/*
 * Holds one optional decimal read from the JSON key since_number; it can be passed between Android
 * components as a Parcelable or a Java Serializable.
 */
package com.quaranix.thinbonding.Model.swagger.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SinceDate(
    @SerializedName("since_number")
    val sinceNumber: BigDecimal? = null
) : Serializable, Parcelable {
    companion object
}
