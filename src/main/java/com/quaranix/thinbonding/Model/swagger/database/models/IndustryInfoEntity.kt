/*
 * Stores an industry info record that is read from JSON through Gson, saved locally with ObjectBox
 * and passed between Android components as a Parcelable. The constructor parameters hold the
 * server fields, and the uuid lists are saved as single strings through StringListConverter. The
 * relation fields in the class body link the record to other local entities. Only the constructor
 * properties go into the parcel, so the relations are built again when an instance is restored.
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
import io.objectbox.relation.ToOne
import java.io.Serializable
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * The id of 0 marks an object that has not been saved yet, and ObjectBox assigns the real id on
 * put. The parentId and industryCategoryId fields hold the target ids for the parent and
 * industryCategory ToOne relations.
 */
@Entity
@Parcelize
class IndustryInfoEntity(

    @SerializedName("uuid")
    @Index
    override var uuid: String = "",

    @SerializedName("name")
    var name: String = "",

    @SerializedName("industry_category_uuid")
    var industryCategoryUuid: String = "",

    @SerializedName("deleted_on_server")
    override var deletedOnServer: Boolean = false,

    @SerializedName("image_group_background")
    var imageGroupBackground: String? = null,

    @SerializedName("image_icon_url")
    var imageIconUrl: String? = null,

    @SerializedName("shows_text_over_graphics")
    var showsTextOverGraphics: Boolean? = null,

    @SerializedName("code")
    var code: String? = null,

    @SerializedName("children_uuids")
    @Convert(converter = StringListConverter::class, dbType = String::class)
    var childrenUuids: List<String>? = null,

    @SerializedName("product_family_uuids")
    @Convert(converter = StringListConverter::class, dbType = String::class)
    var productFamilyUuids: List<String>? = null,

    @SerializedName("parent_uuid")
    var parentUuid: String? = null,

    @SerializedName("pdf_uuids")
    @Convert(converter = StringListConverter::class, dbType = String::class)
    var pdfUuids: List<String>? = null,

    @SerializedName("product_uuids")
    @Convert(converter = StringListConverter::class, dbType = String::class)
    var productUuids: List<String>? = null,

    @SerializedName("sort_order")
    var sortOrder: Int? = null,

    @SerializedName("language_region")
    var languageRegion: String? = null,

    @SerializedName("industry_info_grouping_uuids")
    @Convert(converter = StringListConverter::class, dbType = String::class)
    var industryInfoGroupingUuids: List<String>? = null,

    var industryCategoryId: Long = 0,

    var parentId: Long = 0,

    @Id var id: Long = 0

) : UUIDEntity(uuid), Serializable, Parcelable, SoftDeletable {

    // Relations are created here and are not written to the parcel.
    @IgnoredOnParcel
    @JvmField var industryInfoGroupings: ToMany<IndustryInfoGroupingEntity> = ToMany(this, IndustryInfoEntity_.industryInfoGroupings)

    // Like the groupings above, this is a stored ToMany. It is separate from productUuids, so
    // changing one does not change the other.
    @IgnoredOnParcel
    @JvmField var products: ToMany<ProductEntity> = ToMany(this, IndustryInfoEntity_.products)

    // This relation is kept apart from the pdfUuids list of strings.
    @IgnoredOnParcel
    @JvmField var pdfs: ToMany<PdfInfoEntity> = ToMany(this, IndustryInfoEntity_.pdfs)

    // This relation is kept apart from the productFamilyUuids list.
    @IgnoredOnParcel
    @JvmField var families: ToMany<FamilyEntity> = ToMany(this, IndustryInfoEntity_.families)

    // Nothing is stored for this backlink. It is read from the entities whose parent ToOne points
    // at this one, and it is independent of childrenUuids.
    @Backlink(to = "parent")
    @IgnoredOnParcel
    @JvmField var children: ToMany<IndustryInfoEntity> = ToMany(this, IndustryInfoEntity_.children)

    // This relation is stored through parentId. Setting parentUuid does not update it.
    @IgnoredOnParcel
    @JvmField var parent: ToOne<IndustryInfoEntity> = ToOne(this, IndustryInfoEntity_.parent)

    // This relation is stored through industryCategoryId, which is separate from the
    // industryCategoryUuid string.
    @IgnoredOnParcel
    @JvmField var industryCategory: ToOne<IndustryCategoryEntity> = ToOne(this, IndustryInfoEntity_.industryCategory)

    // Store handle filled in by ObjectBox so the relations can be resolved lazily
    @JvmField @Transient @Suppress("PropertyName")
    internal var __boxStore: BoxStore? = null

    companion object
}
