/*
 * Holds one product record that Gson reads through the SerializedName keys and ObjectBox stores as
 * a row, and that can be passed between Android components as a Parcelable. Each uuid list is kept
 * in a single String column through StringListConverter. The five ToMany relations are declared in
 * the class body, so Parcelize, which only writes primary-constructor properties, leaves them out
 * of the parcel. They get their store through the transient __boxStore handle.
 */
package com.quaranix.thinbonding.Model.swagger.database.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.SoftDeletable
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.StringListConverter
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.UUIDEntity
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.relation.ToMany
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * The default id of 0 marks an object ObjectBox has not stored yet, and the store assigns the real
 * id on put. The uuid column is indexed for lookups, and the same value is also passed to
 * UUIDEntity.
 */
@Entity
@Parcelize
@Suppress("LeakingThis")
class ProductEntity(
	@SerializedName("uuid") @Index override var uuid: String = "",
	@SerializedName("name") var name: String = "",
	@SerializedName("code") var code: String = "",
	@SerializedName("deleted_on_server") override var deletedOnServer: Boolean = false,
	@SerializedName("parent_family_uuids") @Convert(converter = StringListConverter::class, dbType = String::class)
	var parentFamilyUuids: List<String> = emptyList(),
	@SerializedName("product_descrip") var productDescrip: String? = null,
	@SerializedName("application_ideas") var applicationIdeas: String? = null,
	@SerializedName("thickness_tape_no_liner") var thicknessTapeNoLiner: String? = null,
	@SerializedName("thickness_liner") var thicknessLiner: String? = null,
	@SerializedName("thickness_total") var thicknessTotal: String? = null,
	@SerializedName("carrier") var carrier: String? = null,
	@SerializedName("liner_type") var linerType: String? = null,
	@SerializedName("adhesion_metal") var adhesionMetal: String? = null,
	@SerializedName("adhesion_hse_plastic") var adhesionHsePlastic: String? = null,
	@SerializedName("adhesion_lse_plastic") var adhesionLsePlastic: String? = null,
	@SerializedName("adhesion_foam") var adhesionFoam: String? = null,
	@SerializedName("chem_resistance") var chemResistance: String? = null,
	@SerializedName("temp_low_f") var tempLowF: String? = null,
	@SerializedName("temp_high_f") var tempHighF: String? = null,
	@SerializedName("master_size") var masterSize: String? = null,
	@SerializedName("sort_order") var sortOrder: Int? = null,
	@SerializedName("image_icon_url") var imageIconUrl: String? = null,
	@SerializedName("image_full_size_url") var imageFullSizeUrl: String? = null,
	@SerializedName("language_region") var languageRegion: String? = null,
	@SerializedName("pdf_uuids") @Convert(converter = StringListConverter::class, dbType = String::class)
	var pdfUuids: List<String>? = null,
	@SerializedName("industry_info_grouping_uuids") @Convert(converter = StringListConverter::class, dbType = String::class)
	var industryInfoGroupingUuids: List<String>? = null,
	@SerializedName("industry_info_uuids") @Convert(converter = StringListConverter::class, dbType = String::class)
	var industryInfoUuids: List<String>? = null,
	@SerializedName("recommendation_uuids") @Convert(converter = StringListConverter::class, dbType = String::class)
	var recommendationUuids: List<String>? = null,
	@Id var id: Long = 0
): UUIDEntity(uuid), Serializable, Parcelable, SoftDeletable {
	// This is a backlink, so its links are stored on RecommendationEntity's product relation and
	// only read from this side. Passing this to ToMany during construction is why LeakingThis is
	// suppressed.
	@Backlink(to = "product") @JvmField var recommendations: ToMany<RecommendationEntity> = ToMany(this, ProductEntity_.recommendations)
	// This is a standalone link owned by this entity, and nothing in this class keeps it in step
	// with industryInfoUuids.
	@JvmField var industryInfos: ToMany<IndustryInfoEntity> = ToMany(this, ProductEntity_.industryInfos)
	// This is kept apart from industryInfoGroupingUuids in the same way, and each side is filled
	// on its own.
	@JvmField var industryInfoGroupings: ToMany<IndustryInfoGroupingEntity> = ToMany(this, ProductEntity_.industryInfoGroupings)
	// This is independent of the pdfUuids column, so a parsed uuid list does not add links here by
	// itself.
	@JvmField var pdfs: ToMany<PdfInfoEntity> = ToMany(this, ProductEntity_.pdfs)

	// The links to families are stored apart from the parentFamilyUuids strings.
	@JvmField var families: ToMany<FamilyEntity> = ToMany(this, ProductEntity_.families)

	// Store handle filled in by ObjectBox so the relations can be resolved lazily
	@JvmField @Transient @Suppress("PropertyName")
	internal var __boxStore: BoxStore? = null

	// This companion declares no members, but its presence lets extension functions be attached as
	// ProductEntity.Companion members.
	companion object
}
