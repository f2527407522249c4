/*
 * Holds the whole catalogue payload as nine optional lists, each filled by Gson from the JSON key
 * named in its @SerializedName. @Parcelize makes it Parcelable for Android component hand-off, and
 * Serializable also allows Java serialization.
 */
package com.quaranix.thinbonding.Model.swagger.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * Every list defaults to null, so a key missing from the JSON leaves that list null rather than
 * empty, and readers must null-check.
 */
@Parcelize
data class AllItems(

    @SerializedName("pdfs")
    val pdfs: List<PdfInfo>? = null,

    @SerializedName("products")
    val products: List<Product>? = null,

    @SerializedName("substrates")
    val substrates: List<Substrate>? = null,

    @SerializedName("families")
    val families: List<Family>? = null,

    @SerializedName("industry_categories")
    val industryCategories: List<IndustryCategory>? = null,

    @SerializedName("industry_infos")
    val industryInfos: List<IndustryInfo>? = null,

    @SerializedName("industry_info_groupings")
    val industryInfoGroupings: List<IndustryInfoGrouping>? = null,

    @SerializedName("matches")
    val matches: List<Match>? = null,

    @SerializedName("recommendations")
    val recommendations: List<Recommendation>? = null

):Parcelable ,Serializable {
    /**
     * The empty companion object lets extension members be declared on AllItems itself.
     */
    companion object
}
