/*
 * Robolectric test that the app still reaches Home when its update request has no server to reach.
 */
package com.quaranix.thinbonding.Activity

import androidx.recyclerview.widget.RecyclerView
import com.quaranix.thinbonding.assumeStore
import com.quaranix.thinbonding.myapplication.R
import com.quaranix.thinbonding.rows
import com.quaranix.thinbonding.startApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

// The start with the server down: the failed update still goes Home, with the preloaded rows.
@RunWith(RobolectricTestRunner::class)
class SplashActivityOfflineTest {
    @Test
    fun failedUpdateStillGoesHome() {
        assumeStore()
        // The stub server is stopped right after it is made, so nothing is listening at the URL
        // the app reads from this system property.
        System.setProperty("thinbonding.api.url", StubServer().apply { stop() }.baseUrl)

        val home = startApp()

        assertEquals(listOf("Adhesion 101", "Roll Calculator", "Find by Substrate", "Appliances", "Electronics", "Signage", "My Saved Products"),
            rows(home.findViewById<RecyclerView>(R.id.recycler_view)).dropLast(1))
    }
}
