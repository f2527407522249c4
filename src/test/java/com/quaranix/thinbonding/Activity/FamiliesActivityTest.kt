/*
 * Checks FamiliesActivity as reached from the Appliances grid. Kitchen shows family header rows
 * with product rows under them and a footer; Laundry shows industry products and a PDF button.
 * open builds IndustryInfosActivity for the appliances category, taps a grid cell, and builds the
 * next screen from the intent that tap asked to start, so position 0 gives Kitchen and 1 gives
 * Laundry. Rows are compared as text; the footer is found by its view type, which is its layout
 * id.
 */
package com.quaranix.thinbonding.Activity

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.itemForUUID
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryCategoryEntity
import com.quaranix.thinbonding.assumeStore
import com.quaranix.thinbonding.clickRow
import com.quaranix.thinbonding.myapplication.R
import com.quaranix.thinbonding.nextStarted
import com.quaranix.thinbonding.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FamiliesActivityTest {
    @Before
    fun store() = assumeStore()

    // The Appliances grid (Kitchen, Laundry) opens the leaf at position.
    private fun open(position: Int): FamiliesActivity {
        // !! fails the test at once if no stored category has this uuid.
        val appliances = IndustryCategoryEntity.itemForUUID("cat-appliances")!!
        val grid = Robolectric.buildActivity(IndustryInfosActivity::class.java,
            IndustryInfosActivity.makeIntent(RuntimeEnvironment.getApplication(), appliances)).setup().get()
        clickRow(grid.findViewById(R.id.ulSpecsRecyclerView), position)
        return Robolectric.buildActivity(FamiliesActivity::class.java, nextStarted(grid)).setup().get()
    }

    @Test
    fun familiesShowHeadersProductRowsAndFooterAndAProductOpens() {
        val kitchen = open(0)
        val list = kitchen.findViewById<RecyclerView>(R.id.recycler_view)
        val shown = rows(list)
        // Two header rows, two product rows and the footer make 5.
        assertEquals(5, shown.size)
        assertEquals("Film Tapes | Thin film tapes", shown[0])
        // The row text is passed as the message, so a failure shows what the row held.
        assertTrue(shown[1], shown[1].contains("C300"))
        assertEquals("Foam Tapes | Conformable foam tapes", shown[2])
        assertTrue(shown[3], shown[3].contains("A100"))
        // The footer comes after the two header/product pairs, at index 4.
        assertEquals(R.layout.row_family_footer, list.adapter!!.getItemViewType(4))
        // A family list has no PDF button.
        assertEquals(View.GONE, kitchen.findViewById<Button>(R.id.familiesPDFButton).visibility)

        // Row 3 is the A100 product under the Foam Tapes header.
        clickRow(list, 3)
        val product = nextStarted(kitchen)
        assertEquals(ProductActivity::class.java.name, product.component!!.className)
        assertEquals("A100", ProductActivity.getModel(product.extras!!)!!.code)
    }

    @Test
    fun industryProductsShowTheirPDFButtonWhichOpensTheViewer() {
        val laundry = open(1)
        assertEquals("Laundry Products", laundry.supportActionBar!!.title)
        val shown = rows(laundry.findViewById(R.id.recycler_view))
        // A single row: the product's line carries its family in its own text, with no separate
        // header row.
        assertEquals(1, shown.size)
        assertTrue(shown[0], shown[0].startsWith("Family: Foam Tapes | A100"))

        val button = laundry.findViewById<Button>(R.id.familiesPDFButton)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals("PDF: A100 Data Sheet", button.text.toString())
        button.performClick()
        val viewer = nextStarted(laundry)
        assertEquals(PDFViewerActivity::class.java.name, viewer.component!!.className)
        // The cast fails the test if the viewer was given anything other than PDF data.
        val pdf = PDFViewerActivity.getModel(viewer.extras!!) as PDFViewerActivity.Data.PDF
        assertEquals("A100 Data Sheet", pdf.content.title)
    }
}
