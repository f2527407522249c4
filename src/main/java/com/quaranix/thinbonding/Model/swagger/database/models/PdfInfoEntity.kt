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
 * Each uuid list is stored in a single String column through StringListConverter. An id of 0 tells
 * ObjectBox to assign a new database ID on put.
 */
@Entity
@Parcelize
class PdfInfoEntity(

    /* additional fields */

    /**
     * UUID of the item
     */
    @SerializedName("uuid")
    @Index
    override var uuid: String = "",

    /**
     * If item was deleted on the server, this flag will be true
     */
    @SerializedName("deleted_on_server")
    override var deletedOnServer: Boolean = false,

    /* defined fields */

    /**
     * Name for the document
     */
    @SerializedName("title")
    var title: String? = null,

    /**
     * URI to a represented document
     */
    @SerializedName("source_url")
    var sourceUrl: String? = null,

    /**
     * Description by the user
     */
    @SerializedName("user_description")
    var userDescription: String? = null,

    @SerializedName("family_uuids")
    @Convert(converter = StringListConverter::class, dbType = String::class)
    var familyUuids: List<String>? = null,

    @SerializedName("industry_info_uuids")
    @Convert(converter = StringListConverter::class, dbType = String::class)
    var industryInfoUuids: List<String>? = null,

    @SerializedName("product_uuids")
    @Convert(converter = StringListConverter::class, dbType = String::class)
    var productUuids: List<String>? = null,

    /**
     * Database ID
     */
    @Id
    var id: Long = 0


) : UUIDEntity(uuid), Serializable, Parcelable, SoftDeletable {
    @JvmField var products: ToMany<ProductEntity> = ToMany(this, PdfInfoEntity_.products)
    @JvmField var industryInfos: ToMany<IndustryInfoEntity> = ToMany(this, PdfInfoEntity_.industryInfos)
    @JvmField var families: ToMany<FamilyEntity> = ToMany(this, PdfInfoEntity_.families)

    // Store handle filled in by ObjectBox so the relations can be resolved lazily
    @JvmField @Transient @Suppress("PropertyName")
    internal var __boxStore: BoxStore? = null

    companion object
}
