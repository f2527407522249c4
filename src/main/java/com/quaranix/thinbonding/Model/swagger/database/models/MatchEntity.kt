/*
 * Stores one server-sent match, which pairs two substrates with a matched family, as an ObjectBox
 * entity mapped from JSON by Gson. Each link exists in two forms: server UUID strings from the
 * payload, and ToOne relations backed by the substrateAId, substrateBId and familyId columns. This
 * class never derives the id columns from the UUIDs.
 */
package com.quaranix.thinbonding.Model.swagger.database.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.SoftDeletable
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.UUIDEntity

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.relation.ToOne

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

/**
 * An id of 0 marks an object that is not yet stored, so ObjectBox assigns one on put. The three
 * plain Long ids also default to 0, which leaves their ToOne relations without a target.
 */
@Entity
@Parcelize
data class MatchEntity(
    @SerializedName(value = "uuid")
    @Index
    override var uuid: String = "",
    @SerializedName(value = "substrate_a_uuid")
    var substrateAUuid: String = "",
    @SerializedName(value = "substrate_b_uuid")
    var substrateBUuid: String = "",
    @SerializedName(value = "matched_family_uuid")
    var matchedFamilyUuid: String = "",
    @SerializedName(value = "deleted_on_server")
    override var deletedOnServer: Boolean = false,
    @SerializedName(value = "sort_order")
    var sortOrder: Int? = null,
    @SerializedName(value = "language_region")
    var languageRegion: String? = null,

    var substrateAId: Long = 0,
    var substrateBId: Long = 0,
    var familyId: Long = 0,

    @Id
    var id: Long = 0
) : UUIDEntity(uuid), Serializable, Parcelable, SoftDeletable {
    companion object {}
    @JvmField @Transient @Suppress("PropertyName")
    internal var __boxStore: BoxStore? = null

    /**
     * ObjectBox pairs a ToOne named substrateA with the substrateAId property, so setting either
     * the target or that id changes the same stored link.
     */
    @JvmField var substrateA: ToOne<SubstrateEntity> = ToOne(this, MatchEntity_.substrateA)

    @JvmField var substrateB: ToOne<SubstrateEntity> = ToOne(this, MatchEntity_.substrateB)

    /**
     * Backed by familyId. It is not parcelled, because Parcelize writes only primary constructor
     * properties.
     */
    @JvmField var family: ToOne<FamilyEntity> = ToOne(this, MatchEntity_.family)
}
