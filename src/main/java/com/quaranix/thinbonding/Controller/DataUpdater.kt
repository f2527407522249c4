/*
 * Keeps the local ObjectBox database in step with the server and posts UpdateEvent phases on
 * EventBus as it goes. updateData seeds the stored since-date from a bundled preload file when
 * needed, then updateRemoteData asks the API for everything changed since that date. A response is
 * handled on a background thread by updateDatabase, which upserts entities, rebuilds relations
 * from UUIDs, removes rows flagged as deleted on the server and downloads the listed PDFs. The
 * since-date in preferences is the shared state, and it is replaced only after a batch is stored.
 * The completion callback gets null on success or a short error string.
 */
package com.quaranix.thinbonding.Controller

import android.util.Log
import com.google.gson.Gson
import com.marcinmoskala.kotlinpreferences.preferences
import com.quaranix.thinbonding.Main.AppContext
import com.quaranix.thinbonding.Model.Client.ThinBondingAPI
import com.quaranix.thinbonding.Model.Events.UpdateEvent
import com.quaranix.thinbonding.Model.Events.UpdatePhase
import com.quaranix.thinbonding.Model.emptyDate
import com.quaranix.thinbonding.Model.fileSafeUrlText
import com.quaranix.thinbonding.Model.isEmpty
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.BoxCore
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.entityBox
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.makeOrUpdateEntities
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.updateRelationshipsFromUUIDs
import com.quaranix.thinbonding.Model.swagger.database.models.FamilyEntity
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryCategoryEntity
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryInfoEntity
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryInfoGroupingEntity
import com.quaranix.thinbonding.Model.swagger.database.models.MatchEntity
import com.quaranix.thinbonding.Model.swagger.database.models.PdfInfoEntity
import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity
import com.quaranix.thinbonding.Model.swagger.database.models.RecommendationEntity
import com.quaranix.thinbonding.Model.swagger.database.models.SubstrateEntity
import com.quaranix.thinbonding.Model.swagger.models.AllItems
import com.quaranix.thinbonding.Model.swagger.models.PdfInfo
import com.quaranix.thinbonding.Model.swagger.models.SinceDate
import com.quaranix.thinbonding.Utility.sinceDate
import io.objectbox.BoxStore
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.DataInputStream
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import java.net.URL
import java.util.Date
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.SoftDeletable
import kotlin.reflect.KClass

object DataUpdater {
    private const val USE_LOCAL_DATA = true

    val TAG = "DataUpdater"

    val PRELOAD_FOLDER_NAME = "preload"
    val PRELOAD_DATABASE_FOLDER_NAME = "database"
    val PRELOAD_DATABASE_FILE_NAME = "data.mdb"
    val PRELOAD_PDFS_FOLDER_NAME = "pdfs"
    val PRELOAD_SINCE_DATE_FILE_NAME = "sinceDate.json"

    val SAVED_PDF_FOLDER_NAME = "pdfs"

    /**
     * The stream is opened from the app assets and returned unclosed, so the caller must close it.
     */
    fun getDatabasePreload() = AppContext.context.assets.open(
            "$PRELOAD_FOLDER_NAME/${PRELOAD_DATABASE_FOLDER_NAME}/${PRELOAD_DATABASE_FILE_NAME}")

    fun getPdfFolderPreloadPath() = "$PRELOAD_FOLDER_NAME/$PRELOAD_PDFS_FOLDER_NAME"

    /**
     * Only builds the path under the app's internal files directory; downloadPDFSynchro creates
     * the folder with mkdirs when it writes a file.
     */
    fun getLocalPDFFilesFolder() : File {
        return File(AppContext.context.filesDir, "$SAVED_PDF_FOLDER_NAME/")
    }

    /**
     * Any failure, such as a missing asset or malformed JSON, is printed and gives null, which
     * updateData turns into SinceDate.emptyDate.
     */
    fun getPreloadSinceDate(): SinceDate? {
        try {
            val inStream = AppContext.context.assets.open("$PRELOAD_FOLDER_NAME/${PRELOAD_SINCE_DATE_FILE_NAME}")
            val dataString = inStream.bufferedReader().use { it.readText() }
            return Gson().fromJson(dataString, SinceDate::class.java)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun updateData(completion: (error: String?) -> Unit) {
        EventBus.getDefault().post(UpdateEvent(UpdatePhase.LOADING_DATABASE))

        val currentItems = IndustryInfoEntity.entityBox.all

        // When the database has no IndustryInfo rows, no since-date is stored here, and
        // updateRemoteData falls back to SinceDate.emptyDate for its request.
        if (!currentItems.isEmpty() && AppContext.context.preferences.sinceDate == null) {
            // This is the first time this is being run we should use preloaded data before updating
            // to check if the preloaded data is up to date with our preloaded sinceDate
            AppContext.context.preferences.sinceDate = getPreloadSinceDate() ?: SinceDate.emptyDate
        }

        updateRemoteData(completion)
    }

    private fun updateRemoteData(completion: (error: String?) -> Unit) {
        EventBus.getDefault().post(UpdateEvent(UpdatePhase.CHECKING_FOR_UPDATES))

        // The new since-date is taken before the request is sent, so changes made on the server
        // while the request is in flight fall after it and are fetched next time.
        val sinceDate = AppContext.context.preferences.sinceDate ?: SinceDate.emptyDate
        val newSinceDate = SinceDate(Date().time.toBigDecimal())
        ThinBondingAPI.api.allReadPost(sinceDate).enqueue(object: Callback<AllItems>{
            // On a network failure the stored since-date is left as it was, so the next run
            // repeats the same request.
            override fun onFailure(call: Call<AllItems>?, t: Throwable?) {
                t?.printStackTrace()
                completion.invoke("Update Failed")
                return
            }

            override fun onResponse(call: Call<AllItems>?, response: Response<AllItems>?) {
                // doAsync moves the database writes and the blocking PDF downloads off the
                // callback thread; uiThread brings each completion call back to the main thread.
                doAsync {
                    try {
                        // Retrofit gives a null body for unsuccessful responses, so a server error
                        // ends here with "No body was found" and the since-date is not advanced.
                        response?.body()?.let { allItems ->
                            updateDatabase(BoxCore.boxStore, allItems)
                            // Saved only once the batch is stored, so a failed one is asked for again.
                            AppContext.context.preferences.sinceDate = newSinceDate
                            uiThread { completion.invoke(null) }
                        }
                                ?: uiThread { completion.invoke("No body was found") }
                    }
                    catch(e: Exception) {
                        // An exception thrown anywhere in updateDatabase also leaves the
                        // since-date unchanged, so the same changes are asked for again on the
                        // next update.
                        e.printStackTrace()
                        uiThread { completion.invoke("Error while updating") }
                    }
                }
            }
        })
    }

    private fun loadLocalItems(): AllItems {
        val inStream = AppContext.context.assets.open("testData.json")
        val dataString = inStream.bufferedReader().use { it.readText() }
        return Gson().fromJson(dataString, AllItems::class.java)
    }

    /**
     * Clears all nine entity boxes in one transaction, then applies allItems as a full import. If
     * allItems is empty, updateDatabase returns early and the database stays empty.
     */
    fun loadLocalData(store: BoxStore, allItems: AllItems) {
        store.runInTx {
            store.boxFor(PdfInfoEntity::class.java).removeAll()
            store.boxFor(ProductEntity::class.java).removeAll()
            store.boxFor(SubstrateEntity::class.java).removeAll()
            store.boxFor(FamilyEntity::class.java).removeAll()
            store.boxFor(IndustryCategoryEntity::class.java).removeAll()
            store.boxFor(IndustryInfoGroupingEntity::class.java).removeAll()
            store.boxFor(IndustryInfoEntity::class.java).removeAll()
            store.boxFor(MatchEntity::class.java).removeAll()
            store.boxFor(RecommendationEntity::class.java).removeAll()
        }

        updateDatabase(store, allItems)
    }

    /**
     * Each step commits in its own transaction: models first, so the relation step can find rows
     * by UUID, then relations, then removal of flagged rows. PDFs are downloaded last, outside any
     * transaction. An empty batch posts the phase event and nothing more.
     */
    fun updateDatabase(store: BoxStore, allItems: AllItems) {
        EventBus.getDefault().post(UpdateEvent(UpdatePhase.UPDATING_TO_LATEST_DATA))
        if (allItems.isEmpty()) {
            return
        }

        updateModels(allItems, store)
        updateRelations(store)

        removeSoftDeleted(store)

        downloadNewPDFs(allItems)
    }

    private fun updateModels(allItems: AllItems, store: BoxStore) {
        // Each list in AllItems may be null.
        store.runInTx {
            allItems.pdfs?.let { PdfInfoEntity.makeOrUpdateEntities(it, store.boxFor(PdfInfoEntity::class.java)) }
            allItems.families?.let { FamilyEntity.makeOrUpdateEntities(it, store.boxFor(FamilyEntity::class.java)) }
            allItems.products?.let { ProductEntity.makeOrUpdateEntities(it, store.boxFor(ProductEntity::class.java)) }
            allItems.substrates?.let { SubstrateEntity.makeOrUpdateEntities(it, store.boxFor(SubstrateEntity::class.java)) }
            allItems.industryCategories?.let { IndustryCategoryEntity.makeOrUpdateEntities(it, store.boxFor(IndustryCategoryEntity::class.java)) }
            allItems.industryInfoGroupings?.let { IndustryInfoGroupingEntity.makeOrUpdateEntities(it, store.boxFor(IndustryInfoGroupingEntity::class.java)) }
            allItems.industryInfos?.let { IndustryInfoEntity.makeOrUpdateEntities(it, store.boxFor(IndustryInfoEntity::class.java)) }
            allItems.matches?.let { MatchEntity.makeOrUpdateEntities(it, store.boxFor(MatchEntity::class.java)) }
            allItems.recommendations?.let { RecommendationEntity.makeOrUpdateEntities(it, store.boxFor(RecommendationEntity::class.java)) }
        }
    }

    /**
     * Each whole box is passed to updateRelationshipsFromUUIDs, not just the new batch, and this
     * runs after updateModels has committed, so the new rows are visible.
     */
    fun updateRelations(store: BoxStore) {
        store.runInTx {
            PdfInfoEntity.updateRelationshipsFromUUIDs(store, store.boxFor(PdfInfoEntity::class.java))
            ProductEntity.updateRelationshipsFromUUIDs(store, store.boxFor(ProductEntity::class.java))
            FamilyEntity.updateRelationshipsFromUUIDs(store, store.boxFor(FamilyEntity::class.java))
            SubstrateEntity.updateRelationshipsFromUUIDs(store, store.boxFor(SubstrateEntity::class.java))
            IndustryCategoryEntity.updateRelationshipsFromUUIDs(store, store.boxFor(IndustryCategoryEntity::class.java))
            IndustryInfoGroupingEntity.updateRelationshipsFromUUIDs(store, store.boxFor(IndustryInfoGroupingEntity::class.java))
            IndustryInfoEntity.updateRelationshipsFromUUIDs(store, store.boxFor(IndustryInfoEntity::class.java))
            MatchEntity.updateRelationshipsFromUUIDs(store, store.boxFor(MatchEntity::class.java))
            RecommendationEntity.updateRelationshipsFromUUIDs(store, store.boxFor(RecommendationEntity::class.java))
        }
    }

    /**
     * For each of the nine types, rows whose deletedOnServer flag is set are removed, all in one
     * transaction.
     */
    fun removeSoftDeleted(store: BoxStore) {
        store.runInTx {
            removeSoftDeleted(store, PdfInfoEntity::class)
            removeSoftDeleted(store, ProductEntity::class)
            removeSoftDeleted(store, FamilyEntity::class)
            removeSoftDeleted(store, SubstrateEntity::class)
            removeSoftDeleted(store, IndustryCategoryEntity::class)
            removeSoftDeleted(store, IndustryInfoGroupingEntity::class)
            removeSoftDeleted(store, IndustryInfoEntity::class)
            removeSoftDeleted(store, MatchEntity::class)
            removeSoftDeleted(store, RecommendationEntity::class)
        }
    }

    /**
     * PDFs are fetched one after another on the calling thread. A failed download returns false,
     * which is ignored here, so the loop goes on to the next PDF. A null pdfs list downloads
     * nothing.
     */
    fun downloadNewPDFs(items: AllItems) {
        EventBus.getDefault().post(UpdateEvent(UpdatePhase.DOWNLOADING_NEW_ASSETS))
        items.pdfs?.forEach {
            downloadPDFSynchro(it)
        }
    }

    /**
     * Downloads the pdf, this should only be called from an async thread.
     */
    fun downloadPDFSynchro(pdf: PdfInfo): Boolean {
        val webURL = pdf.sourceUrl
        // With no source URL nothing is written and false is returned.
        if (webURL == null) {
            Log.e(TAG, "webURL for pdf: ${pdf.title} was null")
            return false
        }

        // The file is named by pdf.fileSafeUrlText inside the PDF folder, so a later download with
        // the same name rewrites the same file.
        val localOutputFile = File(getLocalPDFFilesFolder(), pdf.fileSafeUrlText)

        Log.i(TAG, "Will attempt to download pdf \nfrom webURL: $webURL\n to file: $localOutputFile")
        localOutputFile.parentFile?.mkdirs()
        try {
            // createNewFile returns false when the file already exists. That result is only
            // logged, because FileOutputStream below truncates the file and writes it anew.
            var success = localOutputFile.createNewFile()
            Log.i(TAG, "PDF Output file creation result: $success")

            val url = URL(webURL)

            // Both streams are closed by use, even when a read or write throws, before the catch
            // block deletes the file.
            DataInputStream(url.openStream()).use { fileInput ->
                val buffer = ByteArray(1024)
                var count = 9
                FileOutputStream(localOutputFile).use { fileOutput ->
                    while (true) {
                        count = fileInput.read(buffer)
                        // read returns -1 at the end of the stream. For example, a 2500-byte body
                        // might arrive as reads of 1024, 1024 and 452 bytes, then -1, and only
                        // count bytes from each read are written.
                        if (count <= 0) {
                            break
                        }
                        fileOutput.write(buffer, 0, count)
                    }
                }
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "Failed to download PDF")
            // An empty or partial file would pass for a downloaded one.
            localOutputFile.delete()
            return false
        }

        Log.i(TAG, "PDF Download Successful")
        return true
    }
}

/**
 * Needs SoftDeletable for the deletedOnServer flag. Every row of the box is loaded and filtered in
 * memory, and when none are flagged, remove gets an empty list and nothing changes.
 */
fun <T : SoftDeletable> removeSoftDeleted(store: BoxStore, clazz: KClass<T>) {
    val box = store.boxFor(clazz.java)
    box.remove(box.all.filter { it.deletedOnServer })
}
