/*
 * Exercises PDFViewerActivity with a preloaded asset, a download from stubServer cached under
 * filesDir/pdfs, and a local file, plus sharing, the not-a-PDF message, the double-tap toolbar
 * toggle and the filename rule the cache relies on. viewer builds the activity from an intent. Its
 * titled overload first stores a new PdfInfoEntity whose uuid is its title, so a later step can
 * look it up again by that title. Download tests wait through awaitProgressHidden before checking
 * files or toasts.
 */
package com.quaranix.thinbonding.Activity

import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import com.quaranix.thinbonding.Main.AppContext
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.entityBox
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.itemForUUID
import com.quaranix.thinbonding.Model.swagger.database.models.PdfInfoEntity
import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity
import com.quaranix.thinbonding.Utility.FileUtility
import com.quaranix.thinbonding.assumeStore
import com.quaranix.thinbonding.myapplication.R
import com.quaranix.thinbonding.nextStarted
import com.quaranix.thinbonding.stubServer
import com.quaranix.thinbonding.until
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PDFViewerActivityTest {
    @Before
    fun setUp() = assumeStore()

    private fun viewer(intent: Intent) = Robolectric.buildActivity(PDFViewerActivity::class.java, intent).setup().get()

    private fun viewer(title: String, url: String) =
        viewer(PDFViewerActivity.makeIntent(AppContext.context, PdfInfoEntity(uuid = title, title = title, sourceUrl = url).also { PdfInfoEntity.entityBox.put(it) }))

    private fun progress(viewer: PDFViewerActivity) = viewer.findViewById<View>(R.id.progressBar).visibility

    // Runs the main looper while background downloads finish, until the progress is hidden.
    private fun awaitProgressHidden(viewer: PDFViewerActivity) = until("progress still shown") { progress(viewer) == View.GONE }

    @Test
    fun dataSheetFromProductLoadsPreloadedAndCloses() {
        val product = Robolectric.buildActivity(ProductActivity::class.java,
            ProductActivity.makeIntent(AppContext.context, ProductEntity.itemForUUID("prod-a100")!!)).setup().get()
        product.findViewById<View>(R.id.pdfImageView).performClick()
        val viewer = viewer(nextStarted(product))
        assertEquals("A100 Data Sheet", viewer.supportActionBar!!.title)
        // The asset path is preload/pdfs plus fileSafeFilename of the data sheet's source URL, so
        // this sheet opens without a download.
        assertEquals("preload/pdfs/127.0.0.1_8089_api_v2_files_pdfs_a100.pdf", viewer.pdfFragment!!.model!!.assetPath)
        assertEquals(View.GONE, progress(viewer))
        // No toast means no error message was shown.
        assertNull(ShadowToast.getLatestToast())
        shadowOf(viewer).clickMenuItem(android.R.id.home)
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun downloadThenLocalFileThenShare() {
        val url = stubServer.baseUrl + "files/pdfs/exterior-trim.pdf"
        val first = viewer("Exterior Trim Guide", url)
        awaitProgressHidden(first)
        // Rebuilds the cache path with the same name rule the activity uses.
        val file = File(AppContext.context.filesDir, "pdfs/" + FileUtility.fileSafeFilename(url, "pdf"))
        // %PDF- is the PDF header; ISO_8859_1 maps each byte to one char, so binary data reads
        // without decode errors.
        assertTrue(file.readText(Charsets.ISO_8859_1).startsWith("%PDF-"))
        assertNull(ShadowToast.getLatestToast())

        // Opened again it comes from filesDir/pdfs, with no download.
        val second = viewer(PDFViewerActivity.makeIntent(AppContext.context, PdfInfoEntity.itemForUUID("Exterior Trim Guide")!!))
        // The entity stored by the first viewer is found again by its title used as uuid.
        assertEquals(Uri.fromFile(file), second.pdfFragment!!.model!!.fileUri)
        assertEquals(View.GONE, progress(second))

        shadowOf(second).clickMenuItem(R.id.share)
        // Sharing first copies the cached file to filesDir/shared under the PDF's title, giving
        // the shared URI a readable name.
        assertArrayEquals(file.readBytes(), File(AppContext.context.filesDir, "shared/Exterior Trim Guide.pdf").readBytes())
        val send = shadowOf(second).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, send.action)
        // The space in the title is percent-encoded in the content URI.
        assertEquals("content://com.quaranix.thinbonding.fileprovider/shared/Exterior%20Trim%20Guide.pdf",
            send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
        // The read grant lets the receiving app open the content URI.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun fileThatIsNotPdfShowsMessage() {
        val viewer = viewer("Not a PDF", stubServer.baseUrl + "files/img/a100.png")
        awaitProgressHidden(viewer)
        // A PNG served as a PDF ends in this toast once the progress is hidden.
        assertEquals("This PDF format could not be parsed.", ShadowToast.getTextOfLatestToast())
    }

    private fun doubleTap(viewer: PDFViewerActivity, start: Long) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
        .forEachIndexed { i, action -> viewer.findViewById<View>(R.id.pdfViewGestureOverlay).dispatchTouchEvent(MotionEvent.obtain(start, start + 60L * i, action, 50f, 50f, 0)) }

    @Test
    fun doubleTapOnOverlayTogglesToolbar() {
        val viewer = viewer(PDFViewerActivity.makeIntent(AppContext.context, PdfInfoEntity.itemForUUID("pdf-a100")!!))
        val toolbar = viewer.findViewById<View>(R.id.toolbar)
        doubleTap(viewer, 1000)
        assertEquals(View.GONE, toolbar.visibility)
        // Starts 2 s after the first pair, so these taps form a new double tap of their own.
        doubleTap(viewer, 3000)
        assertEquals(View.VISIBLE, toolbar.visibility)
    }

    @Test
    fun recreatedViewerStillTogglesAndHasItsFileToShare() {
        val file = File(AppContext.context.filesDir, "Merged.pdf")
        // Copies the preloaded asset to a plain file, so the viewer opens a real PDF with no
        // PdfInfoEntity behind it.
        file.writeBytes(AppContext.context.assets.open("preload/pdfs/127.0.0.1_8089_api_v2_files_pdfs_a100.pdf").readBytes())
        val viewer = Robolectric.buildActivity(PDFViewerActivity::class.java, PDFViewerActivity.makeIntent(AppContext.context, file))
            .setup().recreate().get()
        doubleTap(viewer, 1000)
        assertEquals(View.GONE, viewer.findViewById<View>(R.id.toolbar).visibility)
        // What share sends (one share a test run: FileProvider keeps the first run's folders).
        assertEquals(Uri.fromFile(file), viewer.pdfFragment!!.model!!.fileUri)
    }

    // Preloaded and downloaded files are found by this name: the URL after its scheme, file-safe, ending .pdf.
    @Test
    fun fileSafeFilename() {
        // The scheme is dropped and ':' and '/' become '_'.
        assertEquals("127.0.0.1_8089_api_v2_files_pdfs_a100.pdf", FileUtility.fileSafeFilename("http://127.0.0.1:8089/api/v2/files/pdfs/a100.pdf", "pdf"))
        // '?' and '=' also become '_', and the extension works with or without its leading dot.
        assertEquals("host_sheet_id_7.pdf", FileUtility.fileSafeFilename("http://host/sheet?id=7", ".pdf"))
        val long = FileUtility.fileSafeFilename("http://host/" + "a".repeat(300), "pdf")
        // Capped at 255 characters while keeping the host at the start and the .pdf ending.
        assertEquals(255, long.length)
        assertTrue(long.startsWith("host_a") && long.endsWith("a.pdf"))
    }
}
