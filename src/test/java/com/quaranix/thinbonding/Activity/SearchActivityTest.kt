/*
 * Robolectric tests of SearchActivity, opened from Home's search menu item. Text typed into the
 * search field yields a list of section header rows, each followed by its matches, and the radio
 * options narrow it to one section. The search runs on its own thread, so assertShown polls the
 * list instead of checking once. Clicking a row is checked by the class of the activity it starts.
 */
package com.quaranix.thinbonding.Activity

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.thinbonding.Adapter.SearchProductViewHolder
import com.quaranix.thinbonding.Model.FamilyProductListItem
import com.quaranix.thinbonding.View.extensions.TextType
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
import org.robolectric.Shadows.shadowOf

// Home's search icon opens Search; typed text and the options give sectioned results that open
// their screens.
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    private lateinit var activity: SearchActivity
    private val list get() = activity.findViewById<RecyclerView>(R.id.recycler_view)

    @Before
    fun setUp() {
        assumeStore()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // clickMenuItem fires Home's search item as a tap would, and nextStarted then gives the
        // intent it started.
        shadowOf(home).clickMenuItem(R.id.search_item)
        activity = Robolectric.buildActivity(SearchActivity::class.java, nextStarted(home)).setup().get()
    }

    private fun type(text: String) = activity.findViewById<EditText>(R.id.searchActivityEditText).setText(text)

    /**
     * findViewsWithText matches any view whose text contains the string, ignoring case, and
     * single() fails when there is no match or more than one.
     */
    private fun click(text: String) = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        .single().performClick()

    // Each row's first text, once the search (on its own thread) has given that list.
    private fun assertShown(expected: List<String>) {
        // Polls for up to ten seconds, idling the main looper and sleeping 20 ms between tries,
        // then asserts once so that a timeout shows the last list.
        val deadline = System.currentTimeMillis() + 10000
        // Only the text before the first " | " of each row is compared.
        fun shown() = rows(list).map { it.substringBefore(" | ") }
        while (shown() != expected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(expected, shown())
    }

    private fun opened(position: Int): String {
        clickRow(list, position)
        return nextStarted(activity).component!!.className
    }

    @Test
    fun findsAndOpensResultsClearsAndGoesBack() {
        type("Foam")
        // Section headers are rows too, so position 1 is A100 and position 4 is Foam Tapes.
        assertShown(listOf("Products", "A100", "B200", "Families", "Foam Tapes", "Industry/Specifications"))
        assertEquals(ProductActivity::class.java.name, opened(1))
        assertEquals(FamiliesActivity::class.java.name, opened(4))

        type("Display")
        assertShown(listOf("Products", "Families", "Industry/Specifications", "Displays", "Display Frames"))
        // Position 3 is Displays, under the industry section.
        assertEquals(FamiliesActivity::class.java.name, opened(3))

        // The empty search clears the list at once, with no query.
        click("Clear")
        assertEquals("", activity.findViewById<EditText>(R.id.searchActivityEditText).text.toString())
        assertEquals(0, list.adapter!!.itemCount)

        click("Back")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun productRowWithoutAnIndicatorColourShowsGrey() {
        val row = LayoutInflater.from(activity).inflate(R.layout.row_product, list, false)
        // Every text of the row is "--", and the test reads only the indicator card's colour.
        val text = TextType.from("--")
        SearchProductViewHolder(row).update(FamilyProductListItem(0, text, text, text, text, text, text, text, text))
        assertEquals(0xFFAAAAAA.toInt(), row.findViewById<CardView>(R.id.productRowLeftColoredCardView).cardBackgroundColor.defaultColor)
    }

    @Test
    fun eachOptionListsOnlyItsSection() {
        type("F")
        val products = listOf("Products", "A100", "B200", "C300")
        val families = listOf("Families", "Foam Tapes", "Film Tapes")
        val industry = listOf("Industry/Specifications", "Display Frames")
        assertShown(products + families + industry)
        // Each option shows only its own section, and All, checked last, restores the full list.
        listOf(R.id.searchRadioButtonProducts to products, R.id.searchRadioButtonFamilies to families, R.id.searchRadioButtonIndustry to industry,
            R.id.searchRadioButtonAll to products + families + industry).forEach { (button, section) ->
            activity.findViewById<RadioButton>(button).performClick()
            assertShown(section)
        }
    }
}
