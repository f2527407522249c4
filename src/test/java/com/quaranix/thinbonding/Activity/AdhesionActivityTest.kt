/*
 * Drives AdhesionActivity the way a user reaches it from the Home list, under Robolectric, and
 * checks the online and offline paths. openFromHome builds Home, taps the Adhesion 101 row, then
 * builds the activity from the intent Home asked to start, so it gets the same extras as in the
 * app. The offline tests remove the active network before openFromHome, and the alert already
 * exists once setup returns. After each dialog click the main looper is idled so posted work runs
 * before the asserts.
 */
package com.quaranix.thinbonding.Activity

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.thinbonding.assumeStore
import com.quaranix.thinbonding.clickRow
import com.quaranix.thinbonding.myapplication.R
import com.quaranix.thinbonding.nextStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkInfo

// Home's Adhesion 101 row shows the adhesion page with progress; offline, a retry/cancel alert.
@RunWith(RobolectricTestRunner::class)
class AdhesionActivityTest {
    /**
     * Matched exactly against the WebView's last loaded URL, query string included.
     */
    private val page = "https://app.example/static/adhesion-101?referrer=android"
    /**
     * A getter, so each use fetches the shadow of the current application's ConnectivityManager
     * afresh.
     */
    private val connectivity get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))

    @Before
    fun setUp() = assumeStore()

    private fun openFromHome(): AdhesionActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        clickRow(home.findViewById<RecyclerView>(R.id.recycler_view), HomeIndexes.ADHESION_101.value)
        return Robolectric.buildActivity(AdhesionActivity::class.java, nextStarted(home)).setup().get()
    }

    @Test
    fun showsThePageWithProgressUntilLoaded() {
        val activity = openFromHome()
        val webView = activity.findViewById<WebView>(R.id.web_view)
        val progress = activity.findViewById<ProgressBar>(R.id.progress_bar)

        assertEquals("Adhesion 101", activity.supportActionBar!!.title)
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, progress.visibility)
        // Robolectric's WebView loads nothing, so the finish callback is called by hand on the
        // activity's own WebViewClient.
        shadowOf(webView).webViewClient.onPageFinished(webView, page)
        assertEquals(View.GONE, progress.visibility)
    }

    @Test
    fun offlineRetryChecksAgainAndCancelCloses() {
        // A null active network is what the activity sees as offline.
        connectivity.setActiveNetworkInfo(null)
        val activity = openFromHome()
        val webView = activity.findViewById<WebView>(R.id.web_view)
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.no_internet), shadowOf(alert).message)

        // Still offline: Retry asks again and loads nothing.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the click's posted work run so the next alert exists before it is fetched.
        shadowOf(Looper.getMainLooper()).idle()
        val again = ShadowAlertDialog.getLatestAlertDialog()
        // A new dialog, not the first one shown again, shows that the connectivity check ran
        // again.
        assertNotSame(alert, again)
        assertTrue(again.isShowing)
        // Still null, so nothing was ever loaded.
        assertNull(shadowOf(webView).lastLoadedUrl)

        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancel closes the screen instead of leaving it with no page.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun retryOnceOnlineLoadsThePage() {
        connectivity.setActiveNetworkInfo(null)
        val activity = openFromHome()
        // The network comes back only after the first alert is up, so only the Retry click can
        // notice it.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(page, shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
