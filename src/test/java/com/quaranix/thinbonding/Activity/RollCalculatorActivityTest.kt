/*
 * Robolectric tests of RollCalculatorActivity, reached from Home's calculator row. The width,
 * length and price fields feed six result texts: an area label and a price for square yards,
 * square meters and MSI. The share menu item appears only once entries are made. Helpers enter all
 * three fields at once, read the results in a fixed order, and drive the share dialog. Its
 * positive button copies to the clipboard and its neutral button starts an email.
 */
package com.quaranix.thinbonding.Activity

import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.thinbonding.assumeStore
import com.quaranix.thinbonding.clickRow
import com.quaranix.thinbonding.myapplication.R
import com.quaranix.thinbonding.nextStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

// Home's Roll Calculator row: areas and prices in both unit systems, clear, share.
@RunWith(RobolectricTestRunner::class)
class RollCalculatorActivityTest {
    private lateinit var activity: RollCalculatorActivity
    /**
     * Results order: each unit's area label then its price, with dashes when nothing can be
     * computed.
     */
    private val cleared = listOf("— square yards", "—", "— square meters", "—", "— MSI", "—")

    @Before
    fun setUp() {
        assumeStore()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        clickRow(home.findViewById<RecyclerView>(R.id.recycler_view), HomeIndexes.CALCULATOR.value)
        activity = Robolectric.buildActivity(RollCalculatorActivity::class.java, nextStarted(home)).setup().get()
    }

    private fun field(id: Int) = activity.findViewById<TextView>(id)

    /**
     * Every call sets all three fields, so a price left out is cleared rather than kept from an
     * earlier call.
     */
    private fun enter(width: String, length: String, price: String = "") =
        listOf(R.id.width_value to width, R.id.length_value to length, R.id.price_value to price).forEach { field(it.first).text = it.second }

    private fun entries() = listOf(R.id.width_value, R.id.width_measure, R.id.length_value, R.id.length_measure).map { field(it).text.toString() }

    private fun results() = listOf(R.id.squareYards, R.id.squareYardsValue, R.id.squareMeters, R.id.squareMetersValue, R.id.msi, R.id.msiValue)
        .map { field(it).text.toString() }

    // Whether the action bar shows the share item, once the menu is prepared again.
    private fun shareShown(): Boolean {
        // runToEndOfTasks also runs delayed tasks, so the menu has been prepared again before its
        // item is read.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        return activity.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar).menu.findItem(R.id.action_share).isVisible
    }

    private fun share(button: Int) {
        shadowOf(activity).clickMenuItem(R.id.action_share)
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        // Lets the work started by the dialog button finish before the caller checks its results.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun calculatesSwitchesUnitsSharesAndClears() {
        assertEquals("Roll Calculator", activity.supportActionBar!!.title)
        assertEquals(cleared, results())
        assertFalse(shareShown())

        enter("54", "100", "150")
        // 54 in is 1.5 yards, and times 100 yards that gives 150 square yards, so $150 is $1.00
        // each; 150 square yards is 125.4 square meters at $1.20 each; 54 in by 3600 in is 194,400
        // square inches, or 194.4 MSI at $0.77.
        val shown = listOf("150 square yards", "$1.00/square yards", "125.4 square meters", "$1.20/square meters", "194.4 MSI", "$0.77/MSI")
        assertEquals(shown, results())
        assertTrue(shareShown())

        // The same roll in the other units gives the same results.
        activity.findViewById<RadioButton>(R.id.metricUnitSelector).performClick()
        // 54 in times 25.4 is 1371.6 mm, and 100 yards times 0.9144 is 91.44 meters.
        assertEquals(listOf("1371.6", "mm", "91.44", "meters"), entries())
        assertEquals(shown, results())
        activity.findViewById<RadioButton>(R.id.imperialUnitSelector).performClick()
        assertEquals(listOf("54", "in", "100", "yards"), entries())
        // Switched back to metric before sharing, so the shared text below starts from metric
        // entries yet lists both units.
        activity.findViewById<RadioButton>(R.id.metricUnitSelector).performClick()

        share(DialogInterface.BUTTON_POSITIVE)
        val copied = (activity.getSystemService(ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text.toString()
        assertEquals(activity.prepareSharingText(), copied)
        assertTrue(copied, copied.startsWith("Roll:\nLength: 91.44 meters / 100.0 yards\nWidth: 1371.6 mm / 54.0 in\nPrice: $150.00\n"))
        // After copying, a second dialog titled with the copied string is the latest one.
        assertEquals(activity.getString(R.string.copied), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)

        share(DialogInterface.BUTTON_NEUTRAL)
        // The started intent carries the email intent in EXTRA_INTENT, and that email's mailto
        // body begins with the copied text.
        val email = nextStarted(activity).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto", email.data!!.scheme)
        assertTrue(email.data!!.getQueryParameter("body")!!.startsWith(copied))

        shadowOf(activity).clickMenuItem(R.id.action_clear)
        assertEquals(listOf("", "", ""), listOf(R.id.width_value, R.id.length_value, R.id.price_value).map { field(it).text.toString() })
        assertEquals(cleared, results())
        assertFalse(shareShown())
    }

    @Test
    fun zeroEmptyOrNonNumericEntriesClearTheResults() {
        // A literal 0 still counts as entered for sharing.
        enter("54", "0")
        assertEquals(cleared, results())
        assertTrue(shareShown())
        // A lone dot is not a number, so the results stay cleared.
        enter("54", ".")
        assertEquals(cleared, results())
        enter("54", "")
        assertEquals(cleared, results())
        // Only an empty field hides sharing again.
        assertFalse(shareShown())

        // An unreadable price leaves out only the prices.
        enter("54", "100", ".")
        assertEquals(listOf("150 square yards", "—", "125.4 square meters", "—", "194.4 MSI", "—"), results())
    }
}
