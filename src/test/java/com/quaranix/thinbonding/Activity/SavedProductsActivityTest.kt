/*
 * Robolectric tests of SavedProductsActivity and SavedItemsFolderEntity. They save products from
 * ProductActivity and then list, add, move, remove and delete those products and their folders,
 * and they check the merged PDF built per folder. Every test starts with the folder box emptied
 * and the stub server evaluated. Products are saved through the real save icon, dialogs are
 * answered through Robolectric's latest-dialog shadows, and row menus are triggered through the
 * popup's listener. Each list checked begins with the header row, a new folder appears right after
 * it ahead of saved products, and an empty folder shows the empty text as its only other row.
 */
package com.quaranix.thinbonding.Activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.thinbonding.Main.AppContext
import com.quaranix.thinbonding.Model.SavedItemsFolderEntity
import com.quaranix.thinbonding.Model.ViewModel.SavedItemsViewModel
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.itemForUUID
import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity
import com.quaranix.thinbonding.assumeStore
import com.quaranix.thinbonding.clickRow
import com.quaranix.thinbonding.myapplication.R
import com.quaranix.thinbonding.nextStarted
import com.quaranix.thinbonding.row
import com.quaranix.thinbonding.rows
import com.quaranix.thinbonding.startApp
import com.quaranix.thinbonding.stubServer
import com.quaranix.thinbonding.until
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SavedProductsActivityTest {
    private val header = "Questions about a product? Contact your sales representative."
    private val empty = "Tap the save icon on a product to keep it here."
    private val a100 get() = ProductEntity.itemForUUID("prod-a100")!!

    @Before
    fun setUp() {
        assumeStore()
        // The bare read evaluates stubServer here, before any screen or makePDF call makes a
        // request.
        stubServer
        // Removes every saved folder, so no saved product or folder from an earlier test is left.
        SavedItemsFolderEntity.entityBox.removeAll()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun screen(intent: Intent = SavedProductsActivity.makeHomeFolderIntent(AppContext.context)) =
        Robolectric.buildActivity(SavedProductsActivity::class.java, intent).setup().get()

    private fun list(activity: Activity) = activity.findViewById<RecyclerView>(R.id.recycler_view)

    private fun title(activity: Activity) = activity.findViewById<TextView>(R.id.savedProductsTitle).text.toString()

    // Taps the save icon on the product's screen.
    private fun save(uuid: String) = Robolectric.buildActivity(ProductActivity::class.java,
        ProductActivity.makeIntent(AppContext.context, ProductEntity.itemForUUID(uuid)!!)).setup().get()
        .findViewById<View>(R.id.saveImageView).performClick()

    /**
     * Searches the view tree depth-first for the first EditText and returns null when none is
     * found.
     */
    private fun editText(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editText(group.getChildAt(it)) } }

    // Types the name into the open "Add New Folder" dialog and presses OK.
    private fun answerDialog(name: String) {
        // The latest dialog must be an AppCompat AlertDialog, or the cast fails.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        editText(dialog.window!!.decorView)!!.setText(name)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun menu(list: RecyclerView, position: Int, item: Int) {
        row(list, position).findViewById<View>(R.id.moreImageLayout).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The shadow's listener is called directly with the chosen item in place of a tap on the
        // shown menu, and idle then lets its work finish.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        idle()
    }

    @Test
    fun homeRowOpensEmptyHomeFolderWithPdfDisabled() {
        val home = startApp()
        val homeList = home.findViewById<RecyclerView>(R.id.recycler_view)
        // The row is found by its text, so its position in Home's list can change freely.
        clickRow(homeList, rows(homeList).indexOf("My Saved Products"))
        val saved = screen(nextStarted(home))
        idle()
        assertEquals("No Saved Products", title(saved))
        assertEquals(listOf(header, empty), rows(list(saved)))
        assertFalse(saved.findViewById<View>(R.id.savedItemsAllPDFButton).isEnabled)
    }

    @Test
    fun recreatedScreenKeepsOneEntrySoBackCloses() {
        // recreate() rebuilds the activity as after a configuration change, and the screen must
        // still hold a single back-stack entry so that one back press finishes it.
        val saved = Robolectric.buildActivity(SavedProductsActivity::class.java,
            SavedProductsActivity.makeHomeFolderIntent(AppContext.context)).setup().recreate().get()
        assertEquals(listOf(header, empty), rows(list(saved)))
        assertEquals(1, saved.supportFragmentManager.backStackEntryCount)
        saved.onBackPressed()
        assertTrue(saved.isFinishing)
    }

    @Test
    fun addFolderAndSavedProductRow() {
        save("prod-a100")
        val saved = screen()
        val list = list(saved)
        assertEquals("Saved Products", title(saved))
        assertEquals(listOf(header, "Family: Foam Tapes | A100 | Acrylic foam tape | Foam / LSE / HSE / Metal / Caliper | Medium | Low | High | High | ADHESIVE CALIPER 0.050 in | More"), rows(list))
        saved.findViewById<View>(R.id.savedItemsAddFolder).performClick()
        answerDialog("")
        // An empty name adds no folder, so the list still has only the header and the product.
        assertEquals(2, list.adapter!!.itemCount)
        saved.findViewById<View>(R.id.savedItemsAddFolder).performClick()
        answerDialog("Brackets")
        // The new folder shows right after the header with a count of 0.
        assertEquals("Brackets | 0 | More", rows(list)[1])
    }

    @Test
    fun allPdfButtonOpensMergedPdf() {
        save("prod-a100")
        save("prod-c300")
        val saved = screen()
        val button = saved.findViewById<View>(R.id.savedItemsAllPDFButton)
        // The button is not enabled at once, so until polls for it before the click.
        until("all-PDF button enabled") { button.isEnabled }
        button.performClick()
        val viewer = Robolectric.buildActivity(PDFViewerActivity::class.java, nextStarted(saved)).setup().get()
        assertEquals("Merged PDF", viewer.supportActionBar!!.title)
        // The merged file must exist with content, and no toast may have been shown.
        assertTrue(File(viewer.pdfFragment!!.model!!.fileUri!!.path!!).length() > 0)
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun moveToNewFolderOpenItAndRemove() {
        save("prod-a100")
        val saved = screen()
        val list = list(saved)
        menu(list, 1, R.id.moveToFolder)
        // Move to Folder opens a dialog picker, and a folder added there is listed beside Home
        // with its product count.
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<View>(R.id.folderChoosingAddFolderButton).performClick()
        answerDialog("Archive")
        val folders = picker.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("Home | 1", "Archive | 0"), rows(folders))
        clickRow(folders, 1)
        idle()
        // Choosing a folder moves the product and closes the picker.
        assertFalse(picker.isShowing)
        // Moved: out of Home, into Archive.
        assertEquals(listOf(header, "Archive | 1 | More"), rows(list))
        assertEquals("Archive", SavedItemsFolderEntity.savedFolderForProduct(a100)!!.folderName)

        clickRow(list, 1)
        // Tapping the folder row starts another SavedProductsActivity for that folder.
        val archive = screen(nextStarted(saved))
        assertEquals("Archive", title(archive))
        // Inside a subfolder no further folder can be added, which matches the canAddFolder check
        // in the last test.
        assertEquals(View.GONE, archive.findViewById<View>(R.id.savedItemsAddFolder).visibility)
        // Row 1 is now the product itself, and Remove unsaves it.
        menu(list(archive), 1, R.id.remove)
        assertEquals(listOf(header, empty), rows(list(archive)))
        assertFalse(SavedItemsFolderEntity.productIsSaved(a100))
    }

    @Test
    fun folderMenuDeletesFolder() {
        val saved = screen()
        saved.findViewById<View>(R.id.savedItemsAddFolder).performClick()
        answerDialog("Old")
        menu(list(saved), 1, R.id.delete)
        assertEquals(listOf(header, empty), rows(list(saved)))
        assertTrue(SavedItemsFolderEntity.entityBox.all.none { it.folderName == "Old" })
    }

    @Test
    fun makePdfSkipsEmptyFolderAndCachesUntilContentsChange() {
        val folder = SavedItemsFolderEntity.addNewFolder("Rules")
        // Starts as a non-null File so that a null set by the callback can be told apart from no
        // call at all.
        var got: File? = File("unset")
        folder.makePDF { got = it }
        // An empty folder answers null inside the makePDF call, before it returns.
        assertNull("empty folder: null at once, no request", got)
        folder.addProduct(a100)
        got = null
        folder.makePDF { got = it }
        // With a product in the folder the PDF comes later, so until waits for the callback.
        until("merged PDF") { got != null }
        val merged = got!!
        val bytes = merged.readBytes()
        var other: File? = null
        SavedItemsFolderEntity.homeFolder.also { it.addProduct(ProductEntity.itemForUUID("prod-b200")!!) }.makePDF { other = it }
        until("other folder's PDF") { other != null }
        got = null
        folder.makePDF { got = it }
        // Asked again with unchanged contents, makePDF passes back the same File object inside the
        // call.
        assertSame("cached: at once", merged, got)
        // Building the home folder's PDF in between did not overwrite this folder's file.
        assertArrayEquals("another folder's PDF left it as it was", bytes, merged.readBytes())
        folder.addProduct(ProductEntity.itemForUUID("prod-c300")!!)
        got = null
        folder.makePDF { got = it }
        // After a product is added, the callback is not called at once, because the PDF is built
        // anew.
        assertNull("contents changed: fetched again", got)
        until("merged PDF again") { got != null }
    }

    @Test
    fun subFolderDepthAndCanAddFolder() {
        val home = SavedItemsFolderEntity.homeFolder
        val sub = SavedItemsFolderEntity.entityBox.get(SavedItemsFolderEntity.addNewFolder("Sub").id)
        // Home is depth 0, and a newly added folder is depth 1.
        assertEquals(0, home.subFolderDepth)
        assertEquals(1, sub.subFolderDepth)
        assertFalse(sub.isHomeFolder)
        val viewModel = SavedItemsViewModel(RuntimeEnvironment.getApplication())
        viewModel.updateData(home)
        assertTrue(viewModel.canAddFolder)
        viewModel.updateData(sub)
        // The view model allows adding folders in the home folder but not in the subfolder.
        assertFalse(viewModel.canAddFolder)
    }
}
