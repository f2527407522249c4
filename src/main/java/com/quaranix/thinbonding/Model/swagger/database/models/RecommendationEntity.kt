/*
 * Stores one recommendation row, with a thickness and links to a family and a product, as an
 * ObjectBox entity. Gson fills it from server JSON using the snake_case keys, and Parcelize passes
 * it between Android components. The server sends the family and product as uuid strings, while
 * the ToOne relations resolve through familyId and productId, and this class does not copy one
 * into the other.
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

import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Entity
@Parcelize
class RecommendationEntity(
    @SerializedName("uuid") @Index override var uuid: String = "",
    @SerializedName("thickness") var thickness: Int = 0,
    @SerializedName("deleted_on_server") override var deletedOnServer: Boolean = false,
    @SerializedName("family_uuid") var familyUuid: String? = null,
    @SerializedName("product_uuid") var productUuid: String? = null,
    @SerializedName("sort_order") var sortOrder: Int? = null,
    @SerializedName("language_region") var languageRegion: String? = null,
    var familyId: Long = 0,
    var productId: Long = 0,
    @Id var id: Long = 0
) : UUIDEntity(uuid), Serializable, Parcelable, SoftDeletable {
    // Relations are created here and not written to the parcel
    @IgnoredOnParcel @JvmField var family: ToOne<FamilyEntity> = ToOne(this, RecommendationEntity_.family)
    /**
     * Both relations read and write their Id fields. While productId is 0, no product resolves,
     * whatever productUuid holds.
     */
    @IgnoredOnParcel @JvmField var product: ToOne<ProductEntity> = ToOne(this, RecommendationEntity_.product)

    // Store handle filled in by ObjectBox so the relations can be resolved lazily
    @JvmField @Transient @Suppress("PropertyName")
    internal var __boxStore: BoxStore? = null

    companion object
}
