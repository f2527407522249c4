/*
 * Maps a JSON error body to an integer code and a message; both properties are non-null and have
 * no defaults.
 */
package com.quaranix.thinbonding.Model.swagger.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HttpError (

    /* Error code */
    @SerializedName("code")
    val code: Int,

    /* Error message */
    @SerializedName("message")
    val message: String
): Serializable,Parcelable {
    companion object
}
