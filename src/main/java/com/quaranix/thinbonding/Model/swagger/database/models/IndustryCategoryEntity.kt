/*
 * Describes one industry category as a record that Gson maps from server JSON, that ObjectBox
 * stores with an indexed uuid, and that Android can pass on as Parcelable or Serializable. The
 * industryInfoObjects list is kept in a single String column through StringListConverter. The
 * industryInfos relation is read back from the entities that point at this category.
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
 * Defaults on every parameter give a no-argument constructor. An id of 0 means the object has not
 * been stored yet.
 */
@Parcelize
@Entity
class IndustryCategoryEntity (
        @SerializedName("uuid")
        @Index
        override var uuid: String = "",
        @SerializedName("name")
        var name: String = "",
        @SerializedName("deleted_on_server")
        override var deletedOnServer: Boolean = false,
        @Convert(
                converter = StringListConverter::class,
                dbType = String::class
        )
        @SerializedName("industry_info_objects")
        var industryInfoObjects: List<String>? = null,
        @SerializedName("image_cell_background_url")
        var imageCellBackgroundUrl: String? = null,
        @SerializedName("image_icon_url")
        var imageIconUrl: String? = null,
        @SerializedName("sort_order")
        var sortOrder: Int? = null,
        @SerializedName("language_region")
        var languageRegion: String? = null,
        @Id var id: Long = 0L
): UUIDEntity(uuid), Serializable,SoftDeletable, Parcelable{

    /**
     * Holds every IndustryInfoEntity whose industryCategory relation targets this category.
     * Because it is declared in the body, Parcelize leaves it out of the Parcel.
     */
    @Backlink(to = "industryCategory")
    @JvmField var industryInfos: ToMany<IndustryInfoEntity> = ToMany(this, IndustryCategoryEntity_.industryInfos)

    // Store handle filled in by ObjectBox so the relations can be resolved lazily
    @JvmField @Transient @Suppress("PropertyName")
    internal var __boxStore: BoxStore? = null

    /**
     * Has no members; it only gives the type a companion that extensions can attach to.
     */
    companion object

}
