/*
 * Robolectric tests of DataUpdater. One feeds a fixed JSON batch straight into updateDatabase and
 * reads the result back through DataProvider and the entity lookups. Another downloads PDFs whose
 * source URLs differ in form. A separate class closes the store while updateData is running. The
 * batch links rows only by uuid fields such as parent_uuid and product_family_uuids and marks some
 * rows deleted_on_server, so the checks cover both joins and removals on top of the preloaded
 * data.
 */
package com.quaranix.thinbonding.Controller

import android.os.Looper
import com.google.gson.Gson
import com.marcinmoskala.kotlinpreferences.preferences
import com.quaranix.thinbonding.Main.AppContext
import com.quaranix.thinbonding.Model.fileSafeUrlText
import com.quaranix.thinbonding.Model.ViewModel.matchesFor
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.BoxCore
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.itemForUUID
import com.quaranix.thinbonding.Model.swagger.database.models.FamilyEntity
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryInfoEntity
import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity
import com.quaranix.thinbonding.Model.swagger.database.models.RecommendationEntity
import com.quaranix.thinbonding.Model.swagger.database.models.SubstrateEntity
import com.quaranix.thinbonding.Model.swagger.models.AllItems
import com.quaranix.thinbonding.Utility.sinceDate
import com.quaranix.thinbonding.assumeStore
import com.quaranix.thinbonding.stubServer
import com.quaranix.thinbonding.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

// The store update the start rests on: rows made or updated, relations joined by uuid,
// soft-deleted rows removed, read back through the app's own lookups.
@RunWith(RobolectricTestRunner::class)
class DataUpdaterTest {
    /**
     * Every relation in this batch is a uuid reference; c2, f2, m2 and d2 are marked deleted,
     * while g2 carries no links at all.
     */
    private val items = """{
      "industry_categories": [{"uuid": "c1", "name": "Boats", "deleted_on_server": false},
                              {"uuid": "c2", "name": "Old", "deleted_on_server": true}],
      "industry_infos": [{"uuid": "i1", "name": "Hulls", "industry_category_uuid": "c1", "deleted_on_server": false},
                         {"uuid": "i2", "name": "Decks", "industry_category_uuid": "c1", "parent_uuid": "i1", "product_family_uuids": ["f1"], "deleted_on_server": false}],
      "industry_info_groupings": [{"uuid": "g1", "name": "G1", "industry_info_uuids": ["i2"], "product_uuids": ["p1"], "deleted_on_server": false},
                                  {"uuid": "g2", "name": "G2", "deleted_on_server": false}],
      "substrates": [{"uuid": "s1", "name": "Wood", "deleted_on_server": false},
                     {"uuid": "s2", "name": "Oak", "parent_uuid": "s1", "deleted_on_server": false},
                     {"uuid": "s3", "name": "Pine", "parent_uuid": "s1", "deleted_on_server": false}],
      "families": [{"uuid": "f1", "name": "Marine Tapes", "code": "MT", "color": "123456", "pdf_uuids": ["d1"], "products": ["p1", "p2"], "deleted_on_server": false},
                   {"uuid": "f2", "name": "Gone", "code": "G", "color": "000000", "deleted_on_server": true}],
      "products": [{"uuid": "p1", "name": "M1", "code": "M1", "parent_family_uuids": ["f1"], "pdf_uuids": ["d1"], "deleted_on_server": false},
                   {"uuid": "p2", "name": "M2", "code": "M2", "parent_family_uuids": ["f1"], "deleted_on_server": false}],
      "matches": [{"uuid": "m1", "substrate_a_uuid": "s2", "substrate_b_uuid": "s3", "matched_family_uuid": "f1", "deleted_on_server": false},
                  {"uuid": "m2", "substrate_a_uuid": "s2", "substrate_b_uuid": "s2", "matched_family_uuid": "f2", "deleted_on_server": true}],
      "recommendations": [{"uuid": "r1", "thickness": 10, "family_uuid": "f1", "product_uuid": "p1", "deleted_on_server": false},
                          {"uuid": "r2", "thickness": 20, "family_uuid": "f1", "product_uuid": "p2", "deleted_on_server": false}],
      "pdfs": [{"uuid": "d1", "title": "M1 Sheet", "product_uuids": ["p1"], "deleted_on_server": false},
               {"uuid": "d2", "title": "Old Sheet", "deleted_on_server": true}]
    }"""

    @Test
    fun updateJoinsRelationsAndRemovesSoftDeleted() {
        assumeStore()
        // Applied directly to the open store with no server, so only the merge is tested.
        DataUpdater.updateDatabase(BoxCore.boxStore, Gson().fromJson(items, AllItems::class.java))

        // New rows join the preloaded ones in name order, and Old, deleted on the server, is
        // absent.
        assertEquals(listOf("Appliances", "Boats", "Electronics", "Signage"), DataProvider.industryCategories.map { it.name })
        // Boats is second by name, and Decks names Hulls as its parent, so only Hulls has
        // children.
        assertEquals(listOf("Hulls"), DataProvider.industryCategories[1].industryInfos.filter { it.children.isNotEmpty() }.map { it.name })
        val decks = IndustryInfoEntity.itemForUUID("i2")!!
        assertEquals(listOf("Marine Tapes"), decks.families.map { it.name })
        val product = ProductEntity.itemForUUID("p1")!!
        assertEquals(listOf("Marine Tapes"), product.families.map { it.name })
        assertEquals(listOf("M1 Sheet"), product.pdfs.map { it.title })
        // The recommendation's product is joined from product_uuid to the p1 entity.
        assertEquals("M1", RecommendationEntity.itemForUUID("r1")!!.product.target.code)
        val oak = SubstrateEntity.itemForUUID("s2")!!
        val pine = SubstrateEntity.itemForUUID("s3")!!
        // Wood joins the preloaded parent substrates, while Oak and Pine are children, not
        // parents.
        assertEquals(listOf("Metal", "Plastic", "Wood"), SubstrateEntity.allParents().map { it.name })
        // Sorted because this check does not fix the order of the children.
        assertEquals(listOf("Oak", "Pine"), SubstrateEntity.itemForUUID("s1")!!.children.map { it.name }.sorted())
        assertEquals(listOf("Marine Tapes"), SubstrateEntity.matchesFor(oak, pine).map { it.name })
        // The match from m1 is found with the substrates in either order.
        assertEquals(listOf("Marine Tapes"), SubstrateEntity.matchesFor(pine, oak).map { it.name })
        assertNull(FamilyEntity.itemForUUID("f2"))
        // m2, the only oak-oak match, was deleted, and so was its family.
        assertEquals(emptyList<FamilyEntity>(), SubstrateEntity.matchesFor(oak, oak))
    }

    @Test
    fun aMalformedSourceUrlSkipsOnlyItsOwnPdf() {
        // The first URL has no scheme, and the second points at a real file on the stub server.
        val items = Gson().fromJson("""{"pdfs": [{"uuid": "b1", "title": "Bad", "source_url": "example.com/sheets/bad.pdf"},
            {"uuid": "g1", "title": "Good", "source_url": "${stubServer.baseUrl}files/pdfs/exterior-trim.pdf"}]}""", AllItems::class.java)
        DataUpdater.downloadNewPDFs(items)
        // Each PDF's file is looked up by its fileSafeUrlText in the local PDF folder.
        val (bad, good) = items.pdfs!!.map { File(DataUpdater.getLocalPDFFilesFolder(), it.fileSafeUrlText) }
        // The bad URL leaves no file, yet the good one in the same batch is still downloaded.
        assertFalse(bad.exists())
        // ISO_8859_1 maps every byte to a character, so binary PDF content reads without decoding
        // errors.
        assertTrue(good.readText(Charsets.ISO_8859_1).startsWith("%PDF-"))
    }
}

// A batch that fails to be stored keeps the old date, so the next update asks for it again, and the
// failure reaches the caller on the main thread. A class of its own, since it closes the store.
@RunWith(RobolectricTestRunner::class)
class DataUpdaterFailedWriteTest {
    @Test
    fun failedWriteKeepsTheOldDateAndReportsOnTheMainThread() {
        assumeStore()
        stubServer
        // Holds the callback's message and whether the callback ran on the main thread.
        var result: Pair<String?, Boolean>? = null
        DataUpdater.updateData { result = it to (Looper.myLooper() == Looper.getMainLooper()) }
        val before = AppContext.context.preferences.sinceDate
        // Closing the store while the update is running makes its write fail.
        BoxCore.boxStore.close()
        until("update finished") { result != null }
        // Compared with the value read just after the update was started.
        assertEquals(before, AppContext.context.preferences.sinceDate)
        assertEquals("Error while updating" to true, result)
    }
}
