/*
 * Order matters: the server must start and set the API URL property before ThinBondingAPI.api is
 * first touched, and the store must be closed before its data.mdb is copied.
 */
package com.quaranix.thinbonding

import com.quaranix.thinbonding.Controller.DataUpdater
import com.quaranix.thinbonding.Model.Client.ThinBondingAPI
import com.quaranix.thinbonding.Model.MyObjectBox
import com.quaranix.thinbonding.Model.swagger.models.SinceDate
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import java.io.File

/**
 * Makes src/main/assets/preload from the stand-in server's catalogue as of its preload_date, through
 * the app's own MyObjectBox and DataUpdater. Not part of the suite: `mvn test -Dtest=PreloadMaker`.
 */
@RunWith(RobolectricTestRunner::class)
class PreloadMaker {
    @Test
    fun make() {
        // Epoch milliseconds. The server leaves out items changed after this, and the same number
        // is written to sinceDate.json.
        val preloadDate = 1704067200000L
        val server = StubServer(8089, preloadDate)
        System.setProperty("thinbonding.api.url", server.baseUrl)
        // Deleted first so the store starts empty rather than keeping rows from an earlier run.
        val storeFolder = File("target/preload-store").apply { deleteRecursively() }
        val store = MyObjectBox.builder().directory(storeFolder).build()
        // A since_number of 0 asks for every item changed after 0. The !! fails the run on an
        // empty body.
        DataUpdater.updateDatabase(store, ThinBondingAPI.api.allReadPost(SinceDate(0.toBigDecimal())).execute().body()!!)
        store.close()
        server.stop()

        // Replaces the whole preload folder. copyTo and copyRecursively then create the subfolders
        // they write into.
        val preload = File("src/main/assets/preload").apply { deleteRecursively() }
        File(storeFolder, "data.mdb").copyTo(File(preload, "database/data.mdb"))
        DataUpdater.getLocalPDFFilesFolder().copyRecursively(File(preload, "pdfs"))
        File(preload, "sinceDate.json").writeText("{\"since_number\": $preloadDate}\n")
    }
}
