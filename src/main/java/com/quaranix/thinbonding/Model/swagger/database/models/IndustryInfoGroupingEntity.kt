/*
 * Stores one industry-info grouping sent by the server as an ObjectBox entity, and Gson maps each
 * snake_case JSON key onto a property. The server's links arrive as UUID string lists. The
 * products and industryInfos ToMany relations hold the stored links to ProductEntity and
 * IndustryInfoEntity records. Nothing in this class fills one form from the other.
 */
package com.quaranix.thinbonding.Model.swagger.database.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.SoftDeletable
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.StringListConverter
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.UUIDEntity

import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.relation.ToMany

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

/**
 * Every constructor parameter has a default, so a blank instance can be built before its fields
 * are set. id stays 0 until ObjectBox assigns one on the first put. uuid is indexed for lookups by
 * server UUID. Each UUID list is stored through StringListConverter as a single String column.
 */
@Entity
@Parcelize
data class IndustryInfoGroupingEntity (
    @SerializedName(value = "uuid")
    @Index
    override var uuid: String = "",
    @SerializedName(value = "name")
    var name: String = "",
    @SerializedName(value = "deleted_on_server")
    override var deletedOnServer: Boolean = false,
    @SerializedName(value = "product_grouping_name")
    var productGroupingName: String? = null,
    @SerializedName(value = "sort_order")
    var sortOrder: Int? = null,
    @SerializedName(value = "industry_info_uuids")
    @Convert(converter = StringListConverter::class, dbType = String::class)
    var industryInfoUuids: List<String>? = null,
    @SerializedName(value = "product_uuids")
    @Convert(converter = StringListConverter::class, dbType = String::class)
    var productUuids: List<String>? = null,
    @SerializedName(value = "language_region")
    var languageRegion: String? = null,
    @Id
    var id: Long = 0
) : UUIDEntity(uuid), Serializable, Parcelable, SoftDeletable {
    companion object {}
    @JvmField @Transient @Suppress("PropertyName")
    internal var __boxStore: BoxStore? = null

    /**
     * Parcelize writes only primary constructor properties, so these relations and __boxStore are
     * not carried across a Parcel.
     */
    @JvmField var products: ToMany<ProductEntity> = ToMany(this, IndustryInfoGroupingEntity_.products)

    @JvmField var industryInfos: ToMany<IndustryInfoEntity> = ToMany(this, IndustryInfoGroupingEntity_.industryInfos)
}
