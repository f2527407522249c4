/*
 * Covers the industry category screens. From Home a category opens IndustryInfosActivity; a node
 * whose children have children of their own shows a text list, one whose children are leaves shows
 * a grid, and a leaf opens FamiliesActivity. open is the shared step: click a row, assert which
 * activity the intent targets, then build that activity from it. Other tests check that a
 * recreated screen keeps one back-stack entry, how HomeIndexes maps rows to screens, and which
 * children getModel returns.
 */
package com.quaranix.thinbonding.Activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.thinbonding.Activity.HomeIndexes.ADHESION_101
import com.quaranix.thinbonding.Activity.HomeIndexes.CALCULATOR
import com.quaranix.thinbonding.Activity.HomeIndexes.INDUSTRY_CATEGORIES_START
import com.quaranix.thinbonding.Activity.HomeIndexes.PRODUCT_SELECTOR
import com.quaranix.thinbonding.Activity.HomeIndexes.SAVED_ITEMS
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.entityBox
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.itemForUUID
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryCategoryEntity
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryInfoEntity
import com.quaranix.thinbonding.assumeStore
import com.quaranix.thinbonding.clickRow
import com.quaranix.thinbonding.myapplication.R
import com.quaranix.thinbonding.nextStarted
import com.quaranix.thinbonding.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IndustryInfosActivityTest {
    @Before
    fun store() = assumeStore()

    // Clicks row position of the activity's list or grid and starts the screen it asks for.
    private fun <T : AppCompatActivity> open(from: AppCompatActivity, list: Int, position: Int, screen: Class<T>): T {
        // list is a view id, so one helper clicks either recycler_view or ulSpecsRecyclerView.
        clickRow(from.findViewById(list), position)
        val intent = nextStarted(from)
        // Fails here, naming the class, if the click led to another screen.
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    @Test
    fun nestedCategoryListsBranchesDownToALeafsFamilies() {
        // Categories follow the fixed rows sorted by name, so +1 is Electronics, the one after
        // Appliances.
        val electronics = open(home(), R.id.recycler_view, INDUSTRY_CATEGORIES_START.value + 1, IndustryInfosActivity::class.java)
        assertEquals("Electronics", electronics.supportActionBar!!.title)
        assertEquals(listOf("Batteries", "Displays"), rows(electronics.findViewById(R.id.recycler_view)))

        val displays = open(electronics, R.id.recycler_view, 1, IndustryInfosActivity::class.java)
        assertEquals("Displays", displays.supportActionBar!!.title)
        val grid = displays.findViewById<RecyclerView>(R.id.ulSpecsRecyclerView)
        assertTrue(grid.layoutManager is GridLayoutManager)
        assertEquals(listOf("Display Frames", "Touch Panels"), rows(grid))

        val families = open(displays, R.id.ulSpecsRecyclerView, 1, FamiliesActivity::class.java)
        // Touch Panels sits under the Displays info and its screen is titled 'Products'; Kitchen,
        // directly under a category, gets 'Families'.
        assertEquals("Touch Panels Products", families.supportActionBar!!.title)
    }

    @Test
    fun leafCategoryShowsAGrid() {
        val appliances = open(home(), R.id.recycler_view, INDUSTRY_CATEGORIES_START.value, IndustryInfosActivity::class.java)
        assertEquals("Appliances", appliances.supportActionBar!!.title)
        val grid = appliances.findViewById<RecyclerView>(R.id.ulSpecsRecyclerView)
        assertTrue(grid.layoutManager is GridLayoutManager)
        assertEquals(listOf("Kitchen", "Laundry"), rows(grid))
        val families = open(appliances, R.id.ulSpecsRecyclerView, 0, FamiliesActivity::class.java)
        assertEquals("Kitchen Families", families.supportActionBar!!.title)
    }

    @Test
    fun recreatedListKeepsOneEntrySoBackCloses() {
        val electronics = IndustryCategoryEntity.itemForUUID("cat-electronics")!!
        val a = Robolectric.buildActivity(IndustryInfosActivity::class.java,
            IndustryInfosActivity.makeIntent(RuntimeEnvironment.getApplication(), electronics)).setup().recreate().get()
        assertEquals(listOf("Batteries", "Displays"), rows(a.findViewById(R.id.recycler_view)))
        // Recreation must not add a second fragment; with one entry, a single back press leaves
        // the screen.
        assertEquals(1, a.supportFragmentManager.backStackEntryCount)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun homeIndexesMapRowsToScreens() {
        // Rows -1 to 7 with three categories: 0–2 are the fixed rows, 3–5 the categories, 6 saved
        // products, and -1 and 7 give null.
        val byRow = (-1..7).map { HomeIndexes.valueFromIndex(it, 3) }
        val categoryRow = INDUSTRY_CATEGORIES_START
        assertEquals(listOf(null, ADHESION_101, CALCULATOR, PRODUCT_SELECTOR, categoryRow, categoryRow, categoryRow, SAVED_ITEMS, null), byRow)
        // Without categories, saved products follows the fixed rows.
        assertEquals(SAVED_ITEMS, HomeIndexes.valueFromIndex(3, 0))

        val context = RuntimeEnvironment.getApplication()
        val categories = IndustryCategoryEntity.entityBox.all.sortedBy { it.name }
        // Row 5 less the three fixed rows is index 2 of the sorted list: Appliances, Electronics,
        // Signage, so Signage.
        val signage = INDUSTRY_CATEGORIES_START.intentFor(5, categories, context)
        assertEquals(listOf("Outdoor Signs"), IndustryInfosActivity.getModel(signage.extras!!)!!.map { it.name })
        assertEquals(SavedProductsActivity::class.java.name, SAVED_ITEMS.intentFor(6, categories, context).component!!.className)
    }

    @Test
    fun getModelDropsLeavesBesideBranches() {
        val names = { bundle: Bundle -> IndustryInfosActivity.getModel(bundle)?.map { it.name } }
        val electronics = IndustryCategoryEntity.itemForUUID("cat-electronics")!!
        val frames = IndustryInfoEntity.itemForUUID("ii-display-frames")!!
        // Cables hangs directly off Electronics beside Batteries and Displays; Bezels becomes the
        // only child of Display Frames.
        val cables = IndustryInfoEntity(uuid = "ii-cables", name = "Cables").apply { industryCategory.target = electronics }
        val bezels = IndustryInfoEntity(uuid = "ii-bezels", name = "Bezels").apply { parent.target = frames }
        IndustryInfoEntity.entityBox.put(cables, bezels)
        // finally removes both entities so later tests see the store as before, even when an
        // assertion fails.
        try {
            // Cables has no children while its siblings do, so it is dropped; Touch Panels is
            // dropped the same way in the next check.
            assertEquals(listOf("Batteries", "Displays"), names(IndustryInfosActivity.makeBundle(electronics)))
            val displays = IndustryInfoEntity.itemForUUID("ii-displays")!!
            assertEquals(listOf("Display Frames"), names(IndustryInfosActivity.makeBundle(displays)))
            // All of Display Frames' children are leaves, so all are kept.
            assertEquals(listOf("Bezels"), names(IndustryInfosActivity.makeBundle(frames)))
        } finally {
            IndustryInfoEntity.entityBox.remove(cables, bezels)
        }
        // A bundle with no model and a category with no children both give null, not an empty
        // list.
        assertNull(names(Bundle()))
        assertNull(names(IndustryInfosActivity.makeBundle(IndustryCategoryEntity(uuid = "cat-none"))))
    }
}
