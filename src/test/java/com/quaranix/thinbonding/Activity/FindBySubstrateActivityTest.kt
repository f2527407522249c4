/*
 * Walks the substrate selector through its four picks, first main, first subtype, second main and
 * second subtype, and then the matching families. It checks the list shown at each step and the
 * four choice labels. open starts the screen from Home's Product Selector row, optionally
 * recreating it first. Jump-back tests tap the choice cards to return to an earlier step and check
 * which picks survive. The last tests check matchesFor, the phase chain and the text list footers
 * without the screen.
 */
package com.quaranix.thinbonding.Activity

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.thinbonding.Adapter.FolderListAdapter
import com.quaranix.thinbonding.Adapter.FolderListItem
import com.quaranix.thinbonding.Adapter.TextOnlyListAdapter
import com.quaranix.thinbonding.Main.Constants
import com.quaranix.thinbonding.Model.SavedItemsFolderEntity
import com.quaranix.thinbonding.Model.ViewModel.matchesFor
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.itemForUUID
import com.quaranix.thinbonding.Model.swagger.database.models.SubstrateEntity
import com.quaranix.thinbonding.View.extensions.TextType
import com.quaranix.thinbonding.assumeStore
import com.quaranix.thinbonding.clickRow
import com.quaranix.thinbonding.myapplication.R
import com.quaranix.thinbonding.nextStarted
import com.quaranix.thinbonding.rows
import com.quaranix.thinbonding.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FindBySubstrateActivityTest {
    @Before
    fun store() = assumeStore()

    /**
     * With recreated = true the activity is built, set up and then recreated, as after a
     * configuration change.
     */
    private fun open(recreated: Boolean = false): FindBySubstrateActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        clickRow(home.findViewById(R.id.recycler_view), HomeIndexes.PRODUCT_SELECTOR.value)
        val screen = Robolectric.buildActivity(FindBySubstrateActivity::class.java, nextStarted(home)).setup()
        return (if (recreated) screen.recreate() else screen).get()
    }

    // The list the current step shows: the substrate grid or list, or the families.
    private fun list(a: Activity): RecyclerView = a.findViewById(R.id.ulSpecsRecyclerView) ?: a.findViewById(R.id.recycler_view)

    /**
     * Idles after each tap so the fragment change that tap posts is done before the next row is
     * clicked.
     */
    private fun pick(a: Activity, vararg positions: Int) = positions.forEach {
        clickRow(list(a), it)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Labels in this order: first main, first subtype, second main, second subtype; '–' marks an
     * empty slot.
     */
    private fun choices(a: Activity) = texts(a.findViewById(R.id.findBySubstrateChoicesFragmentContainerLayout))

    @Test
    fun twoSubstratesGiveTheirFamiliesAndAProductOpens() {
        val a = open()
        assertEquals("Pick the First Substrate", a.supportActionBar!!.title)
        assertEquals(listOf("Metal", "Plastic"), rows(list(a)))
        pick(a, 0)
        assertEquals(listOf("Aluminium", "Steel"), rows(list(a)))
        // Metal's subtypes are Aluminium and Steel. After a subtype is picked, the list goes back
        // to the main substrates for the second pair.
        pick(a, 0)
        assertEquals(listOf("Metal", "Plastic"), rows(list(a)))
        pick(a, 1)
        assertEquals(listOf("ABS", "Polypropylene"), rows(list(a)))
        pick(a, 0)
        assertEquals(listOf("Metal", "Aluminium", "Plastic", "ABS"), choices(a))
        val families = rows(list(a))
        // Three rows: the Foam Tapes header, the A100 product, and the footer.
        assertEquals(3, families.size)
        assertEquals("Foam Tapes | Conformable foam tapes", families[0])
        assertTrue(families[1], families[1].contains("A100"))

        // Position 1 is the A100 row under Foam Tapes.
        clickRow(list(a), 1)
        val product = nextStarted(a)
        assertEquals(ProductActivity::class.java.name, product.component!!.className)
        assertEquals("A100", ProductActivity.getModel(product.extras!!)!!.code)
    }

    @Test
    fun choicesJumpBackAndARepickedMainClearsOnlyItsSubtype() {
        val a = open()
        // Metal/Aluminium with Plastic/Polypropylene: no match, only the footer.
        pick(a, 0, 0, 1, 1)
        // When matchesFor finds nothing, the footer is the only row.
        assertEquals(1, list(a).adapter!!.itemCount)
        assertEquals(R.layout.row_family_footer, list(a).adapter!!.getItemViewType(0))

        // The first main card jumps back to the first main step without clearing the other picks
        // yet.
        a.findViewById<View>(R.id.chooseSubstrateFirstMainSubstrateCardView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Metal", "Plastic"), rows(list(a)))
        pick(a, 0)
        // A new main pick clears its subtype but keeps the second pair.
        assertEquals(listOf("Metal", "–", "Plastic", "Polypropylene"), choices(a))
        // Metal's subtypes again, so position 1 is Steel; Steel with Polypropylene lists Film
        // Tapes first.
        pick(a, 1)
        assertEquals("Film Tapes | Thin film tapes", rows(list(a))[0])

        a.findViewById<View>(R.id.chooseSubstrateSecondMainSubstrateCardView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        pick(a, 0)
        // Jumping back to the second main and picking Metal again cleared only the second subtype.
        assertEquals(listOf("Metal", "Steel", "Metal", "–"), choices(a))
        // Aluminium as the second subtype; Steel with Aluminium lists Foam Tapes first.
        pick(a, 0)
        assertEquals("Foam Tapes | Conformable foam tapes", rows(list(a))[0])
    }

    @Test
    fun recreatedScreenStartsOverAndItsChoicesStillJump() {
        val a = open(recreated = true)
        pick(a, 0, 0)
        // After recreation the flow starts again at the first main step, so two picks fill only
        // the first pair.
        assertEquals(listOf("Metal", "Aluminium", "–", "–"), choices(a))
        a.findViewById<View>(R.id.chooseSubstrateFirstMainSubstrateCardView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Metal", "Plastic"), rows(list(a)))
    }

    // The text lists' footer, after their last row, is the disclaimer.
    @Test
    fun textListsWithAFooterEndInTheDisclaimer() {
        // A bare RecyclerView with a layout manager is enough here; the list is never attached to
        // an activity.
        val list = RecyclerView(RuntimeEnvironment.getApplication()).apply { layoutManager = LinearLayoutManager(context) }
        // true turns the footer on, so it is added after the single row.
        list.adapter = TextOnlyListAdapter(object : TextOnlyListAdapter.ListItemClickListener {
            override fun onItemClicked(position: Int) {}
        }, true).apply { addListItem(listOf(TextType.from("Steel"))) }
        // The footer's text is the parsed disclaimer HTML, compared as plain text.
        assertEquals(listOf("Steel", Constants.Strings.parsedHTML.toString()), rows(list))
        list.adapter = FolderListAdapter(object : FolderListAdapter.ClickListener {
            override fun onItemClicked(position: Int) {}
        }, true).apply { addListItem(listOf(FolderListItem(TextType.from("Home"), TextType.from("1"), SavedItemsFolderEntity.homeFolder))) }
        // A folder row reads as its two texts joined by ' | '; the same footer follows it.
        assertEquals(listOf("Home | 1", Constants.Strings.parsedHTML.toString()), rows(list))
    }

    @Test
    fun matchesForFindsAPairWhicheverSubstrateIsA() {
        val (al, abs, pp) = listOf("sub-aluminium", "sub-abs", "sub-pp").map { SubstrateEntity.itemForUUID(it)!! }
        assertEquals(listOf("Foam Tapes"), SubstrateEntity.matchesFor(al, abs).map { it.name })
        assertEquals(listOf("Foam Tapes"), SubstrateEntity.matchesFor(abs, al).map { it.name })
        // Aluminium with Polypropylene has no family in common, giving an empty list.
        assertEquals(emptyList<String>(), SubstrateEntity.matchesFor(al, pp).map { it.name })
    }

    @Test
    fun phasesFollowFirstMainFirstSubSecondMainSecondSubFamilies() {
        val steel = SubstrateEntity.itemForUUID("sub-steel")!!
        val families = SubstrateEntity.matchesFor(steel, SubstrateEntity.itemForUUID("sub-pp")!!)
        // Each nextPhase takes the picked substrate. FIRST_MAIN moves to FIRST_SUB, which holds
        // that exact instance.
        val firstSub = FindBySubstratePhase.FIRST_MAIN().nextPhase(steel)
        assertSame(steel, (firstSub as FindBySubstratePhase.FIRST_SUB).value)
        val secondMain = firstSub.nextPhase(steel)
        assertTrue(secondMain is FindBySubstratePhase.SECOND_MAIN)
        // SECOND_MAIN holds no checked value; the substrate picked there is carried into
        // SECOND_SUB.
        val secondSub = secondMain.nextPhase(steel)
        assertSame(steel, (secondSub as FindBySubstratePhase.SECOND_SUB).value)
        // The last step also takes the matched families, and FAMILIES holds that same list
        // instance.
        val end = secondSub.nextPhase(steel, families)
        assertSame(families, (end as FindBySubstratePhase.FAMILIES).value)
        // FAMILIES is the end: nextPhase returns the same object.
        assertSame(end, end.nextPhase(steel))
    }
}
