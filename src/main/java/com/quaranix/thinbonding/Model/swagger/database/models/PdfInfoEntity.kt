package com.quaranix.thinbonding.Model.swagger.database.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.SoftDeletable
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.StringListConverter
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.UUIDEntity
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
    lateinit var products: ToMany<ProductEntity>
    lateinit var industryInfos: ToMany<IndustryInfoEntity>
    lateinit var families: ToMany<FamilyEntity>

    companion object
}
