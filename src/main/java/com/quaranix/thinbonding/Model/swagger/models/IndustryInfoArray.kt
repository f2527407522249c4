/*
 * Wraps the IndustryInfo list found under the JSON key "items", and is parcelable and serializable
 * like its elements.
 */
package com.quaranix.thinbonding.Model.swagger.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class IndustryInfoArray (

    @SerializedName("items") val items : List<IndustryInfo>
):Serializable, Parcelable
{
    companion object
}
