/*
 * Stores one substrate as an ObjectBox row that Gson fills from server JSON and Parcelize passes
 * between Android components. Substrates form a tree: parent is a ToOne kept in parentId, children
 * is derived from that same link, and matchA and matchB gather the MatchEntity rows that point
 * here. The uuid lists from the server are stored beside these relations as single String columns
 * through StringListConverter, and this class does not link them to the relations.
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

@Entity
@Parcelize
class SubstrateEntity(
    @SerializedName("uuid") @Index override var uuid: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("deleted_on_server") override var deletedOnServer: Boolean = false,
    @SerializedName("pick_subtype_directions") var pickSubtypeDirections: String? = null,
    @SerializedName("match_a_uuids")
    @Convert(converter = StringListConverter::class, dbType = String::class)
    var matchAUuids: List<String>? = null,
    @SerializedName("match_b_uuids")
    @Convert(converter = StringListConverter::class, dbType = String::class)
    var matchBUuids: List<String>? = null,
    @SerializedName("parent_uuid") @Index var parentUuid: String? = null,
    @SerializedName("children_uuids")
    @Convert(converter = StringListConverter::class, dbType = String::class) @Index
    var childrenUuids: List<String>? = null,
    @SerializedName("image_icon_url") var imageIconUrl: String? = null,
    @SerializedName("language_region") var languageRegion: String? = null,
    @SerializedName("sort_order") var sortOrder: Int? = null,
    var parentId: Long = 0,
    @Id var id: Long = 0
) : UUIDEntity(uuid), Serializable, Parcelable, SoftDeletable {
    // Relations are created here and not written to the parcel
    @IgnoredOnParcel @JvmField var parent: ToOne<SubstrateEntity> = ToOne(this, SubstrateEntity_.parent)
    /**
     * The children backlink has no column of its own. ObjectBox fills it with every
     * SubstrateEntity whose parent targets this id, so it can differ from childrenUuids until
     * parentId is set on each child.
     */
    @IgnoredOnParcel @Backlink(to = "parent") @JvmField var children: ToMany<SubstrateEntity> = ToMany(this, SubstrateEntity_.children)
    /**
     * Holds each MatchEntity whose substrateA relation targets this row, kept apart from
     * matchAUuids.
     */
    @IgnoredOnParcel @Backlink(to = "substrateA") @JvmField var matchA: ToMany<MatchEntity> = ToMany(this, SubstrateEntity_.matchA)
    /**
     * Same rule for MatchEntity.substrateB, kept apart from matchBUuids.
     */
    @IgnoredOnParcel @Backlink(to = "substrateB") @JvmField var matchB: ToMany<MatchEntity> = ToMany(this, SubstrateEntity_.matchB)

    // Store handle filled in by ObjectBox so the relations can be resolved lazily
    @JvmField @Transient @Suppress("PropertyName")
    internal var __boxStore: BoxStore? = null

    companion object
}
