/*
 * Describes one product family as a record that Gson fills from server JSON by its snake_case
 * keys, that ObjectBox stores locally, and that Android can pass on as Parcelable or Serializable.
 * Scalar fields and the UUID lists sit in the primary constructor, where Parcelize picks them up.
 * The five ToMany relations sit in the body, so they are not written into a Parcel and are
 * resolved through the store handle instead. Each of the five string lists is kept in one String
 * column by StringListConverter, and the uuid column is indexed for lookups.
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
 * Every constructor parameter has a default, so the JVM class also gets a no-argument constructor.
 * An id of 0 marks an object ObjectBox has not stored yet, and put assigns the real id.
 */
@Parcelize
@Entity
class FamilyEntity(
        @SerializedName("uuid")
        @Index
        override var uuid: String = "",
        @SerializedName("name")
        var name: String = "",
        @SerializedName("code")
        var code: String = "",
        @SerializedName("color")
        var color: String = "",
        @SerializedName("deleted_on_server")
        override var deletedOnServer: Boolean = false,
        @SerializedName("name_for_grouping")
        var nameForGrouping: String? = null,
        @SerializedName("family_icon_url")
        var familyIconUrl: String? = null,
        @SerializedName("family_description")
        var familyDescription: String? = null,
        @SerializedName("language_region")
        var languageRegion: String? = null,
        @SerializedName("sort_order")
        var sortOrder: Int? = null,
        @Convert(
                converter = StringListConverter::class,
                dbType = String::class
        )
        @SerializedName("pdf_uuids")
        var pdfUuids: List<String>? = null,
        @Convert(
                converter = StringListConverter::class,
                dbType = String::class
        )
        @SerializedName("products")
        var products: List<String>? = null,
        @Convert(
                converter = StringListConverter::class,
                dbType = String::class
        )
        @SerializedName("industry_info_uuids")
        var industryInfoUuids: List<String>? = null,
        @Convert(
                converter = StringListConverter::class,
                dbType = String::class
        )
        @SerializedName("match_uuids")
        var matchUuids: List<String>? = null,
        @Convert(
                converter = StringListConverter::class,
                dbType = String::class
        )
        @SerializedName("recommendation_uuids")
        var recommendationUuids: List<String>? = null,
        @Id var id: Long = 0L
): UUIDEntity(uuid), Serializable, Parcelable, SoftDeletable{

    // No column is stored for this side. The list holds the RecommendationEntity objects whose
    // family relation points at this family.
    @Backlink(to = "family")
    @JvmField var recommendations: ToMany<RecommendationEntity> = ToMany(this, FamilyEntity_.recommendations)

    // Built the same way as recommendations, for MatchEntity objects whose family relation targets
    // this family.
    @Backlink(to = "family")
    @JvmField var matches: ToMany<MatchEntity> = ToMany(this, FamilyEntity_.matches)

    // Unlike the two backlinks above, this relation and the two below are kept on this entity's
    // side and saved with it.
    @JvmField var industryInfos: ToMany<IndustryInfoEntity> = ToMany(this, FamilyEntity_.industryInfos)

    @JvmField var relatedProducts: ToMany<ProductEntity> = ToMany(this, FamilyEntity_.relatedProducts)

    @JvmField var pdfs: ToMany<PdfInfoEntity> = ToMany(this, FamilyEntity_.pdfs)

    // Store handle filled in by ObjectBox so the relations can be resolved lazily
    @JvmField @Transient @Suppress("PropertyName")
    internal var __boxStore: BoxStore? = null

    // Has no members of its own; it gives the type a companion that extension functions can be
    // declared on.
    companion object

}
