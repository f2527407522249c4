/*
 * Stores a tree of saved-product folders in ObjectBox and builds a PDF of each folder's products.
 * The companion works on the whole box: it finds or creates the folder named Home, adds new
 * folders as children of Home, and scans every folder to find where a product is saved. Instance
 * methods change a folder's product relation and then write the folder back, clearing the cached
 * PDF so the next makePDF call asks the server again. makePDF posts the products' UUIDs, stores
 * the returned PDF under a per-folder file name and passes the file, or null, to a completion
 * callback.
 */
package com.quaranix.thinbonding.Model

import android.os.Parcelable
import android.util.Log

import com.quaranix.thinbonding.Main.AppContext
import com.quaranix.thinbonding.Model.Client.ThinBondingAPI
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.BoxCore
import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity
import com.quaranix.thinbonding.Model.swagger.models.UuidArray
import com.quaranix.thinbonding.Utility.FileRetriever

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

import java.io.File

import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

import okhttp3.MediaType
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Entity
@Parcelize
data class SavedItemsFolderEntity(
    var folderName: String,
    var parentId: Long = 0,
    @Id
    var id: Long = 0
) : Parcelable {

    // Relations are created here; ObjectBox gives them the store through __boxStore
    @IgnoredOnParcel
    @Backlink
    @JvmField var children: ToMany<SavedItemsFolderEntity> = ToMany(this, SavedItemsFolderEntity_.children)
    /**
     * Products held in this folder; changes reach the database only once the folder is put back
     * into entityBox, as addProduct and removeProduct do.
     */
    @IgnoredOnParcel
    @JvmField var savedItems: ToMany<ProductEntity> = ToMany(this, SavedItemsFolderEntity_.savedItems)
    @IgnoredOnParcel
    @JvmField var parent: ToOne<SavedItemsFolderEntity> = ToOne(this, SavedItemsFolderEntity_.parent)

    // Store handle filled in by ObjectBox so the relations can be resolved lazily
    @JvmField @Transient @Suppress("PropertyName")
    internal var __boxStore: BoxStore? = null

    /**
     * Cached result of makePDF, kept only in this instance because it is transient and skipped
     * when parcelled; it is reset to null whenever the product list changes.
     */
    @IgnoredOnParcel
    @Transient
    var pdf: File? = null

    /**
     * Walks up the parent chain recursively: a folder made by addNewFolder has Home as parent, so
     * its depth is 1, while Home's depth is 0.
     */
    val subFolderDepth: Int
        get() {
            return if (parent.isNull) 0 else parent.target.subFolderDepth + 1
        }

    /**
     * Any folder without a parent counts as home here, not only the one named Home.
     */
    val isHomeFolder: Boolean
        get() {
            return subFolderDepth == 0
        }

    companion object {
        private const val HOME_FOLDER_NAME = "Home"
        const val MAX_SUB_FOLDER_DEPTH = 1

        /**
         * Fetched from the shared store on each access rather than held in a field.
         */
        val entityBox: Box<SavedItemsFolderEntity>
            get() {
                return BoxCore.boxStore.boxFor(SavedItemsFolderEntity::class.java)
            }


        fun hasSubFolders() : Boolean {
            // True once the box holds more than one folder of any kind; Home plus one added folder
            // gives size 2.
            return entityBox.all.size > 1
        }

        val homeFolder: SavedItemsFolderEntity
            get() {
                val allFolders = entityBox.all
                // Matches by name only and takes the first hit; when no folder matches, a new Home
                // folder is stored and returned.
                return allFolders.firstOrNull { it.folderName == HOME_FOLDER_NAME }
                    ?: makeHomeFolder()
            }

        private fun makeHomeFolder(): SavedItemsFolderEntity {
            val homeFolder = SavedItemsFolderEntity(HOME_FOLDER_NAME)
            entityBox.put(homeFolder)
            return homeFolder
        }

        fun addNewFolder(name: String): SavedItemsFolderEntity {
            val entity = SavedItemsFolderEntity(name)
            entity.parent.target = homeFolder
            entityBox.put(entity)
            return entity
        }

        fun productIsSaved(product: ProductEntity): Boolean {
            return savedFolderForProduct(product) != null
        }

        fun savedFolderForProduct(product: ProductEntity): SavedItemsFolderEntity? {
            return entityBox.all.firstOrNull {
                    // Loads every folder and each folder's product relation and compares ids;
                    // returns null when no folder holds the product.
                    folder -> folder.savedItems.firstOrNull { it.id == product.id } != null
            }
        }
    }

    fun delete() {
        entityBox.remove(this)
    }

    fun addProduct(product: ProductEntity) {
        savedItems.add(product)
        entityBox.put(this)
        // Dropping the cached file makes the next makePDF call request a document that includes
        // this product.
        pdf = null
    }

    fun removeProduct(product: ProductEntity) {
        savedItems.removeById(product.id)
        entityBox.put(this)
        pdf =  null
    }

    fun makePDF(completion: (File?) -> Unit) {
        // A cached file goes to the completion at once, with no network call.
        pdf?.let {
            completion(pdf)
            return
        }
        val uuids = this.savedItems.map { it.uuid }
        val uuidArray = UuidArray(uuids)
        // With no products nothing is requested and the completion receives null.
        if (uuidArray.items.isEmpty()) {
            completion(null)
            return
        }
        val call = ThinBondingAPI.api.productPdfListPost(uuidArray)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                Log.i("SavedItemsFolderEntity", "productPdfListPost failed")
                t?.printStackTrace()
                completion(null)
            }
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                try {
                    // One file per folder, so another folder's download does not overwrite this
                    // folder's cached PDF.
                    val tempFile = File(AppContext.context.filesDir, "TempPDF$id")
                    // Only a body whose content type equals application/pdf is written to disk;
                    // any other body is closed so its connection is released.
                    if (response?.body()?.contentType() != null && response.body()?.contentType() == MediaType.parse("application/pdf")) {
                        val writtenToDisk = FileRetriever.writeResponseBodyToDisk(response.body()!!, tempFile)
                        if (writtenToDisk)
                            this@SavedItemsFolderEntity.pdf = tempFile
                    } else {
                        response?.body()?.close()
                    }
                    // Receives the current pdf field, which stays null (or keeps an earlier value)
                    // when the body was not a PDF or the write failed.
                    completion(pdf)
                } catch (e: Exception) {
                    Log.i("SavedItemsFolderEntity", "productPdfListPost failed")
                    completion(pdf)
                }
            }
        })
    }
}
