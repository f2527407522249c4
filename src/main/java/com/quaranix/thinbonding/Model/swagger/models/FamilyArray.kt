/*
 * Wraps the list of Family objects found under the JSON key "items".
 */
package com.quaranix.thinbonding.Model.swagger.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FamilyArray (

    @SerializedName("items")
    val items: List<Family>
): Serializable,Parcelable {
    companion object
}
