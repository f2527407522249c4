/*
 * Holds one product record whose JSON keys map to properties through Gson's SerializedName
 * annotations. Related records such as parent families, PDFs, industry info and recommendations
 * are referenced only by lists of UUID strings, not embedded objects. Measurements such as
 * thicknesses and temperatures are kept as nullable strings, so any number parsing is left to
 * callers. The object can travel between Android components either as a Parcelable or as a Java
 * Serializable.
 */
package com.quaranix.thinbonding.Model.swagger.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel writing and reading code from the primary-constructor properties,
 * so any property added there must have a type that can be parcelled.
 */
@Parcelize
data class Product (

  @SerializedName("uuid")
  val uuid : String,

  @SerializedName("name")
  val name : String,

  @SerializedName("code")
  val code : String,

  @SerializedName("deleted_on_server")
  val deletedOnServer : Boolean,

  @SerializedName("parent_family_uuids")
  val parentFamilyUuids : List<String>,

  @SerializedName("product_descrip")
  val productDescrip : String? = null,

  @SerializedName("application_ideas")
  val applicationIdeas : String? = null,

  @SerializedName("thickness_tape_no_liner")
  val thicknessTapeNoLiner : String? = null,

  @SerializedName("thickness_liner")
  val thicknessLiner : String? = null,

  @SerializedName("thickness_total")
  val thicknessTotal : String? = null,

  @SerializedName("carrier")
  val carrier : String? = null,

  @SerializedName("liner_type")
  val linerType : String? = null,

  @SerializedName("adhesion_metal")
  val adhesionMetal : String? = null,

  @SerializedName("adhesion_hse_plastic")
  val adhesionHsePlastic : String? = null,

  @SerializedName("adhesion_lse_plastic")
  val adhesionLsePlastic : String? = null,

  @SerializedName("adhesion_foam")
  val adhesionFoam : String? = null,

  @SerializedName("chem_resistance")
  val chemResistance : String? = null,

  @SerializedName("temp_low_f")
  val tempLowF : String? = null,

  @SerializedName("temp_high_f")
  val tempHighF : String? = null,

  @SerializedName("master_size")
  val masterSize : String? = null,

  @SerializedName("sort_order")
  val sortOrder : Int? = null,

  @SerializedName("image_icon_url")
  val imageIconUrl : String? = null,

  @SerializedName("image_full_size_url")
  val imageFullSizeUrl : String? = null,

  @SerializedName("language_region")
  val languageRegion : String? = null,

  @SerializedName("pdf_uuids")
  val pdfUuids : List<String>? = null,

  @SerializedName("industry_info_grouping_uuids")
  val industryInfoGroupingUuids : List<String>? = null,

  @SerializedName("industry_info_uuids")
  val industryInfoUuids : List<String>? = null,

  @SerializedName("recommendation_uuids")
  val recommendationUuids : List<String>? = null

) : Serializable,Parcelable {

  // The empty companion gives Product.Companion as a receiver, so extension functions can be
  // called as Product.someFunction().
  companion object

}
