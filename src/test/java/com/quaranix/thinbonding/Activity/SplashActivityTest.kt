/*
 * Robolectric test of a first start against the stub server. It checks the preloaded store, the
 * update phases sent on EventBus, Home's rows after the update, and a new PDF saved on disk.
 */
package com.quaranix.thinbonding.Activity

import androidx.recyclerview.widget.RecyclerView
import com.quaranix.thinbonding.Controller.DataProvider
import com.quaranix.thinbonding.Controller.DataUpdater
import com.quaranix.thinbonding.Model.Events.UpdateEvent
import com.quaranix.thinbonding.Utility.FileUtility
import com.quaranix.thinbonding.assumeStore
import com.quaranix.thinbonding.myapplication.R
import com.quaranix.thinbonding.rows
import com.quaranix.thinbonding.startApp
import com.quaranix.thinbonding.stubServer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

// The first start opens the preloaded store, asks the server for what changed since the preload
// date and goes Home with the updated rows.
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val phases = mutableListOf<String>()

    @Subscribe
    fun onUpdateEvent(event: UpdateEvent) {
        // Records each phase name in the order the events arrive.
        phases.add(event.currentPhase.value)
    }

    @Before
    fun setUp() {
        assumeStore()
        stubServer
    }

    @Test
    fun firstStartUpdatesThePreloadAndGoesHome() {
        assertEquals(listOf("Appliances", "Electronics", "Signage"), DataProvider.industryCategories.map { it.name })
        // Registered only after the preload check, so only the phases of the start are recorded.
        EventBus.getDefault().register(this)

        val home = startApp()

        assertEquals(listOf("Loading Data", "Checking For Updates", "Processing Updates", "Updating Assets"), phases)
        // Automotive was added after the preload date, Signage soft-deleted.
        assertEquals(listOf("Adhesion 101", "Roll Calculator", "Find by Substrate", "Appliances", "Automotive", "Electronics", "My Saved Products"),
            rows(home.findViewById<RecyclerView>(R.id.recycler_view)).dropLast(1))
        // The local name is derived from the full download URL by FileUtility.fileSafeFilename,
        // which puts the file where DataUpdater stores PDFs.
        val newPdf = FileUtility.fileSafeFilename(stubServer.baseUrl + "files/pdfs/exterior-trim.pdf", "pdf")
        // Its content must begin with the PDF header.
        assertTrue(File(DataUpdater.getLocalPDFFilesFolder(), newPdf).readText().startsWith("%PDF-"))
    }
}
