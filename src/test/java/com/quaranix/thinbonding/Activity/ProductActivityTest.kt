/*
 * Robolectric tests of ProductActivity against the store that assumeStore prepares. They cover a
 * product reached through FamiliesActivity's first row, the plain screen with no product, and the
 * data-sheet icon with and without PDFs. They also cover the save icon, which toggles a product in
 * and out of the home folder or, once another folder exists, asks for one. Screens are built with
 * Robolectric.buildActivity and setup(), and started activities are read back with nextStarted.
 * Icons are compared by the drawable resource they were created from rather than by pixels.
 */
package com.quaranix.thinbonding.Activity

import android.os.Looper
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.quaranix.thinbonding.Fragment.FolderChoosingFragment
import com.quaranix.thinbonding.Model.SavedItemsFolderEntity
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.entityBox
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.itemForUUID
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryInfoEntity
import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity
import com.quaranix.thinbonding.assumeStore
import com.quaranix.thinbonding.clickRow
import com.quaranix.thinbonding.myapplication.R
import com.quaranix.thinbonding.nextStarted
import com.quaranix.thinbonding.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductActivityTest {
    @Before
    fun store() = assumeStore()

    private val context get() = RuntimeEnvironment.getApplication()

    private fun open(product: ProductEntity) =
        Robolectric.buildActivity(ProductActivity::class.java, ProductActivity.makeIntent(context, product)).setup().get()

    /**
     * Robolectric's drawable shadow records the resource id a drawable was loaded from, so an
     * icon's state can be checked by id.
     */
    private fun picture(activity: ProductActivity, id: Int) = shadowOf(activity.findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun productShowsItsFieldsFamilyAndDataSheet() {
        // Laundry's products, A100, as FamiliesActivity lists them.
        val laundry = FamiliesActivity.makeIntent(context, IndustryInfoEntity.itemForUUID("ii-laundry")!!)
        val families = Robolectric.buildActivity(FamiliesActivity::class.java, laundry).setup().get()
        clickRow(families.findViewById(R.id.recycler_view), 0)
        // The product screen is built from the intent FamiliesActivity actually started, so the
        // test also covers how the families list passes its product on.
        val a = Robolectric.buildActivity(ProductActivity::class.java, nextStarted(families)).setup().get()

        assertEquals("Foam Tape A100", a.supportActionBar!!.title)
        // texts collects the text under frame_layout in order, so a missing, extra or reordered
        // field fails the whole list.
        assertEquals(listOf("Foam Tapes", "A100", "Acrylic foam tape", "0.050 in", "Red film", "0.005 in", "48 in x 36 yd",
            "Medium", "Low", "High", "High", "Good", "-40", "200"), texts(a.findViewById(R.id.frame_layout)))
        // The hex literal is too large for an Int, so it is a Long; toInt gives the signed ARGB
        // Int that CardView reports.
        assertEquals(0xFF1F6FB2.toInt(), a.findViewById<CardView>(R.id.productDescriptionColorIndicatorCardView).cardBackgroundColor.defaultColor)
        assertEquals(R.drawable.icon_data_sheet, picture(a, R.id.pdfImageView))
        a.findViewById<ImageView>(R.id.pdfImageView).performClick()
        val viewer = nextStarted(a)
        // The viewer's model must be the PDF kind, and any other kind fails the cast.
        assertEquals("pdf-a100", (PDFViewerActivity.getModel(viewer.extras!!) as PDFViewerActivity.Data.PDF).content.uuid)
    }

    @Test
    fun withoutAProductTheScreenHasItsPlainTitleAndNoDetails() {
        // With no intent, the screen has no product to show.
        val a = Robolectric.buildActivity(ProductActivity::class.java).setup().get()
        assertEquals("Product", a.supportActionBar!!.title)
        assertNull(a.supportFragmentManager.findFragmentById(R.id.frame_layout))
    }

    @Test
    fun dataSheetIconIsDisabledWithoutAPDF() {
        val c300 = ProductEntity.itemForUUID("prod-c300")!!
        c300.pdfs.clear()
        // Written back with put so that the store, not only this object, holds the product with no
        // PDFs.
        ProductEntity.entityBox.put(c300)
        val a = open(c300)
        assertEquals(R.drawable.icon_data_sheet_disabled, picture(a, R.id.pdfImageView))
        a.findViewById<ImageView>(R.id.pdfImageView).performClick()
        // Runs any posted work, so a start that the click queued would be seen by the next check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun saveIconTogglesAndAsksForAFolderWhenThereAreSubFolders() {
        val b200 = ProductEntity.itemForUUID("prod-b200")!!
        val a = open(b200)
        val save = a.findViewById<ImageView>(R.id.saveImageView)
        assertEquals(R.drawable.ic_save, picture(a, R.id.saveImageView))
        save.performClick()
        // With only the home folder, one click saves straight into it.
        assertEquals(SavedItemsFolderEntity.homeFolder.id, SavedItemsFolderEntity.savedFolderForProduct(b200)!!.id)
        assertEquals(R.drawable.ic_icon_added_to_list, picture(a, R.id.saveImageView))
        save.performClick()
        assertFalse(SavedItemsFolderEntity.productIsSaved(b200))
        assertEquals(R.drawable.ic_save, picture(a, R.id.saveImageView))

        SavedItemsFolderEntity.addNewFolder("Work")
        save.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With a second folder, the click shows a chooser as a child of the detail fragment
        // instead of saving, so the product stays unsaved.
        val detail = a.supportFragmentManager.findFragmentById(R.id.frame_layout)!!
        assertTrue(detail.childFragmentManager.findFragmentByTag("FolderChoosingFragment") is FolderChoosingFragment)
        assertFalse(SavedItemsFolderEntity.productIsSaved(b200))
    }
}
