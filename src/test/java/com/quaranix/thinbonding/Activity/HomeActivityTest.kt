/*
 * Builds HomeActivity under Robolectric, reads its list as text, then clicks rows one at a time
 * and records the intent each click asks to start. With three categories sorted by name between
 * the fixed rows and My Saved Products, the saved row is 6 and the disclaimer row is 7.
 */
package com.quaranix.thinbonding.Activity

import androidx.recyclerview.widget.RecyclerView
import com.quaranix.thinbonding.Main.Constants
import com.quaranix.thinbonding.assumeStore
import com.quaranix.thinbonding.clickRow
import com.quaranix.thinbonding.myapplication.R
import com.quaranix.thinbonding.nextStarted
import com.quaranix.thinbonding.rows
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// Home lists the fixed rows, the categories by name, saved products and the disclaimer, and each
// row opens its screen.
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @Before
    fun setUp() = assumeStore()

    @Test
    fun rowsOpenTheirScreens() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)

        // The disclaimer is the last row, read as the parsed HTML's plain text.
        assertEquals(listOf("Adhesion 101", "Roll Calculator", "Find by Substrate", "Appliances", "Electronics", "Signage", "My Saved Products",
            Constants.Strings.parsedHTML.toString()), rows(list))
        // Clicks rows 0, 1, 2, 4 and 6 in turn and reads each started intent before the next
        // click, so the intents line up with the rows.
        val opened = listOf(0, 1, 2, 4, 6).map { clickRow(list, it); nextStarted(home) }
        // Row 4 opens IndustryInfosActivity like any category row; only its extras tell which
        // category it was.
        assertEquals(listOf(AdhesionActivity::class, RollCalculatorActivity::class, FindBySubstrateActivity::class, IndustryInfosActivity::class,
            SavedProductsActivity::class).map { it.java.name }, opened.map { it.component!!.className })
        // Row 4 is the second category by name, Electronics.
        assertEquals(listOf("Batteries", "Displays"), IndustryInfosActivity.getModel(opened[3].extras!!)!!.map { it.name })
    }
}
