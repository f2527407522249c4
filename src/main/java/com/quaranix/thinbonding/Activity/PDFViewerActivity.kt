/*
 * Shows one PDF in a MediaViewerPDFFragment with a toolbar and a share action. A caller builds the
 * launch intent with makeIntent, which stores either a PdfInfoEntity uuid or a file Uri. onCreate
 * turns the extras back into a Data value through getModel, builds the fragment's view model from
 * it and wires the fragment's tap callback to toggleToolbarVisibility. The data field and
 * pdfFragment are the shared state: the toolbar title, the share title and the shared file all
 * come from them. Sharing copies the fragment's local file into a private folder and hands it to
 * other apps through a FileProvider Uri.
 */
package com.quaranix.thinbonding.Activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import com.google.android.material.snackbar.Snackbar
import com.quaranix.thinbonding.Fragment.MediaViewerPDFFragment
import com.quaranix.thinbonding.Model.getAssetPathOrNull
import com.quaranix.thinbonding.Model.getFileSafeUrlText
import com.quaranix.thinbonding.Model.getLocalUriOrNull
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.itemForUUID
import com.quaranix.thinbonding.Model.swagger.database.models.PdfInfoEntity
import com.quaranix.thinbonding.myapplication.R
import com.peejweej.ezandroidtransitionanimations.TransitionAnimationOption
import com.peejweej.ezandroidtransitionanimations.finish
import java.io.File

class PDFViewerActivity : AppCompatActivity() {
    /**
     * Where the PDF comes from: a stored PdfInfoEntity or a Uri to a file on the device. content
     * is typed Any, so callers cast through the subclass to reach its real type.
     */
    sealed class Data {
        abstract val content: Any

        class PDF(override val content: PdfInfoEntity) : Data()
        class LocalFile(override val content: Uri) : Data()
    }

    /**
     * Null when the extras carried neither key or the uuid matched no stored entity; then no
     * fragment is added and the title is empty.
     */
    var data: Data? = null

    /**
     * Set by replaceFragment on a fresh start or looked up after recreation. sharePDF reads the
     * file Uri from its model, so sharing does nothing while it is null.
     */
    internal var pdfFragment: MediaViewerPDFFragment? = null
    /**
     * String form of the source: the entity's sourceUrl or the file Uri.
     */
    var pdfSourceUrl : String = ""

    /**
     * Gives the entity's title for a stored PDF, or an empty string if that title is null; a fixed
     * label for a local file; an empty string when there is no data.
     */
    private fun getExpectedTitle() : String {
        return when(this.data) {
            is Data.PDF -> (data as Data.PDF).content.title
            is Data.LocalFile -> "Merged PDF"
            else -> null
        } ?: ""
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_viewer)
        // A missing extras bundle is replaced by an empty one, so getModel logs and returns null
        // instead of receiving null.
        data = getModel(intent.extras ?: Bundle())
        if (data == null) {
            Log.e(
                "ProductActivity",
                "ProductActivity created without proper data"
            )
        }
        // The layout's Toolbar has to be the action bar before the title and up icon are set, or
        // supportActionBar would be null and those calls would be skipped.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.title = getExpectedTitle()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.close_icon)

        // On recreation the FragmentManager restores the fragment itself, so it is not added
        // again; the restored fragment is looked up and wired instead, and pdfSourceUrl keeps its
        // initial value.
        if (savedInstanceState != null) {
            pdfFragment = supportFragmentManager.findFragmentById(R.id.frame_layout) as? MediaViewerPDFFragment
            // The callback is a lambda held by the fragment instance, so it has to be set again on
            // the restored fragment after recreation.
            pdfFragment?.toggleToolbarVisibilityAction = { toggleToolbarVisibility() }
        } else {
            when (this.data) {
                is Data.PDF -> {
                    // For a stored PDF the fragment gets the remote url, whichever bundled asset
                    // path or local Uri the entity resolves to, and a file-safe name.
                    pdfSourceUrl = (data as Data.PDF).content.sourceUrl.toString()
                    (this.data as Data.PDF).let {
                        replaceFragment(
                            MediaViewerPDFFragment.newInstance(
                                MediaViewerPDFFragment.PDFViewModel(
                                    it.content.sourceUrl,
                                    it.content.getAssetPathOrNull(),
                                    it.content.getLocalUriOrNull(),
                                    it.content.getFileSafeUrlText()
                                )
                            )
                        )
                    }
                }
                is Data.LocalFile -> {
                    pdfSourceUrl = (data as Data.LocalFile).content.toString()
                    (this.data as Data.LocalFile).let {
                        replaceFragment(
                            MediaViewerPDFFragment.newInstance(
                                MediaViewerPDFFragment.PDFViewModel(
                                    null,
                                    null,
                                    it.content,
                                    it.content.lastPathSegment
                                )
                            )
                        )
                    }
                }
                // With no data the viewer stays empty; the error was already logged above.
                null -> {
                    //no-op
                }
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.share_pdf, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Shows frag in frame_layout under a back-stack name equal to its class name. If an entry with
     * that name is already on the stack, popBackStackImmediate pops back to it and returns true,
     * so the existing fragment stays and frag and pdfFragment are left as they were. Otherwise
     * frag becomes pdfFragment, gets the toolbar toggle callback and is added by a replace
     * transaction.
     */
    private fun replaceFragment(frag: MediaViewerPDFFragment) {
        val backStateName = frag.javaClass.name
        if (!supportFragmentManager.popBackStackImmediate(backStateName, 0)) {
            pdfFragment = frag
            pdfFragment?.apply {
                this.toggleToolbarVisibilityAction = {
                    this@PDFViewerActivity.toggleToolbarVisibility()
                }


            }
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(R.id.frame_layout, frag)
            ft.addToBackStack(backStateName)
            ft.commit()
        }
    }

    /**
     * hidden true hides the action bar and makes the window full screen; false shows it and clears
     * the flag. Without an action bar nothing changes.
     */
    fun setToolbarVisibility(hidden : Boolean) {
        supportActionBar?.apply {
            if (!hidden) {
                show()
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                hide()
                // Passing the flag as both value and mask changes only that one bit of the window
                // flags.
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                );
            }

        }
    }

    /**
     * The current isShowing is passed as hidden, so a visible toolbar is hidden and a hidden one
     * is shown; with no action bar the call has no effect.
     */
    fun toggleToolbarVisibility() {
        this.setToolbarVisibility(supportActionBar?.isShowing ?: false)
    }

    /**
     * The share item starts sharing; every other item, including the home close arrow, closes the
     * viewer. A null item returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return item?.let {
            when (it.itemId) {
                R.id.share -> {
                    sharePDF()
                    true
                }
                else -> {
                    goBack()
                    true
                }
            }
        } ?: false
    }

    /**
     * Share title is the entity title, or Product when that title is null, and Saved Items for a
     * local file. Sharing only goes ahead when data is set and the fragment's model has a fileUri,
     * so otherwise the tap does nothing.
     */
    private fun sharePDF() {
        val titleText = when (data) {
            is Data.PDF -> (data as Data.PDF).content.title?: "Product"
            is Data.LocalFile -> "Saved Items"
            else -> null
        }
        titleText?.let { title ->
            pdfFragment?.model?.fileUri?.let { uri ->
                sharePDF(title, uri )
            }
        }
    }

    /**
     * Copies the PDF at uri into filesDir/shared as title.pdf and sends a share intent for the
     * copy; title Spec Sheet gives shared/Spec Sheet.pdf. Any exception along the way is printed
     * and reported to the user with a Snackbar.
     */
    fun sharePDF(title: String, uri: Uri) {

        try {
            // The source is read by its path, so uri has to point to a file on disk.
            val file = File(uri.path)

            // Clear out old directory
            val outputDir = File(filesDir, "shared")
            // Deleting and recreating the folder leaves only the latest shared copy behind.
            outputDir.deleteRecursively()
            outputDir.mkdir()
            val outputFile = File(outputDir, "$title.pdf")

            // overwrite is true, so an existing file with the same name is replaced instead of
            // making copyTo throw.
            file.copyTo(outputFile, true)

            // The authority has to match a FileProvider configured for the app, with the shared
            // folder among its paths, or getUriForFile throws and the Snackbar is shown.
            val fileUri =
                FileProvider.getUriForFile(this, "com.quaranix.thinbonding.fileprovider", outputFile)

            // The plain-text and HTML bodies carry the same fixed notice, so the receiving app can
            // use whichever form it supports.
            val shareIntent = ShareCompat.IntentBuilder.from(this)
                .setStream(fileUri)
                .setType("application/pdf")
                .setSubject(title)
                .setText("Product Selection and Use: Many factors beyond 3M's control and uniquely within user's knowledge and control can affect the use and performance of a 3M product in a particular application. As a result, customer is solely responsible for evaluating the product and determining whether it is appropriate and suitable for customer's application, including conducting a workplace hazard assessment and reviewing all applicable regulations and standards (e.g., OSHA, ANSI, etc.). Failure to properly evaluate, select, and use a 3M product and appropriate safety products, or to meet all applicable safety regulations, may result in injury, sickness, death, and/or harm to property.\n" +
                        "Warranty, Limited Remedy, and Disclaimer: Unless a different warranty is specifically stated on the applicable 3M product packaging or product literature (in which case such warranty governs), 3M warrants that each 3M product meets the applicable 3M product specification at the time 3M ships the product. 3M MAKES NO OTHER WARRANTIES OR CONDITIONS, EXPRESS OR IMPLIED, INCLUDING, BUT NOT LIMITED TO, ANY IMPLIED WARRANTY OR CONDITION OF MERCHANTABILITY, FITNESS FOR A PARTICULAR PURPOSE, OR ARISING OUT OF A COURSE OF DEALING, CUSTOM, OR USAGE OF TRADE. If a 3M product does not conform to this warranty, then the sole and exclusive remedy is, at 3M's option, replacement of the 3M product or refund of the purchase price.\n" +
                        "Limitation of Liability: Except for the limited remedy stated above, and except to the extent prohibited by law, 3M will not be liable for any loss or damage arising from or related to the 3M product, whether direct, indirect, special, incidental, or consequential (including, but not limited to, lost profits or business opportunity), regardless of the legal or equitable theory asserted, including, but not limited to, warranty, contract, negligence, or strict liability.\n")
                .setHtmlText("<!DOCTYPE html>\n" +
                            "<html>\n" +
                            "\n" +
                            "<head>\n" +
                            "</head>\n" +
                            "\n" +
                            "<body>\n" +
                            "<!--Insert user content here-->\n" +
                            "<p><strong>Product Selection and Use:</strong> Many factors beyond 3M&apos;s control and uniquely within user&apos;s knowledge and control can affect the use and performance of a 3M product in a particular application. As a result, customer is solely responsible for evaluating the product and determining whether it is appropriate and suitable for customer&apos;s application, including conducting a workplace hazard assessment and reviewing all applicable regulations and standards (e.g., OSHA, ANSI, etc.). Failure to properly evaluate, select, and use a 3M product and appropriate safety products, or to meet all applicable safety regulations, may result in injury, sickness, death, and/or harm to property.</p>\n" +
                            "<p><strong>Warranty, Limited Remedy, and Disclaimer:</strong> Unless a different warranty is specifically stated on the applicable 3M product packaging or product literature (in which case such warranty governs), 3M warrants that each 3M product meets the applicable 3M product specification at the time 3M ships the product. 3M MAKES NO OTHER WARRANTIES OR CONDITIONS, EXPRESS OR IMPLIED, INCLUDING, BUT NOT LIMITED TO, ANY IMPLIED WARRANTY OR CONDITION OF MERCHANTABILITY, FITNESS FOR A PARTICULAR PURPOSE, OR ARISING OUT OF A COURSE OF DEALING, CUSTOM, OR USAGE OF TRADE. If a 3M product does not conform to this warranty, then the sole and exclusive remedy is, at 3M&apos;s option, replacement of the 3M product or refund of the purchase price.</p>\n" +
                            "<p><strong>Limitation of Liability:</strong> Except for the limited remedy stated above, and except to the extent prohibited by law, 3M will not be liable for any loss or damage arising from or related to the 3M product, whether direct, indirect, special, incidental, or consequential (including, but not limited to, lost profits or business opportunity), regardless of the legal or equitable theory asserted, including, but not limited to, warranty, contract, negligence, or strict liability.</p>\n" +
                            "\n" +
                            "</body>\n" +
                            "</html>")
                .intent
            // The read grant lets the receiving app open the content Uri without needing a storage
            // permission of its own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.setDataAndType(fileUri, "application/pdf")
            startActivity(shareIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            Snackbar.make(
                findViewById(android.R.id.content),
                "Error sharing PDF. Please try again",
                Snackbar.LENGTH_SHORT
            ).show()
        }

    }

    /**
     * Back closes the viewer at once instead of popping the fragment entry that replaceFragment
     * put on the back stack.
     */
    override fun onBackPressed() {
        goBack()
    }

    private fun goBack() {
        finish(TransitionAnimationOption.VERTICAL)
    }

    /**
     * Intents carry only a uuid or a file Uri, never the entity itself; getModel rebuilds Data on
     * the receiving side.
     */
    companion object {
        private const val PDF_PARAM = "PDF_PARAM"
        private const val FILE_URI_PARAM = "FILE_URI_PARAM"

        fun makeIntent(context: Context, pdf: PdfInfoEntity) = Intent(context, PDFViewerActivity::class.java).putExtras(
            makeBundle(pdf)
        )
        fun makeIntent(context: Context, file: File) = Intent(context, PDFViewerActivity::class.java).putExtras(
            makeBundle(file)
        )

        /**
         * Only the uuid goes into the bundle; getModel looks the entity up again with itemForUUID.
         */
        fun makeBundle(pdf: PdfInfoEntity) = Bundle().also {
            it.putString(PDF_PARAM, pdf.uuid)
        }
        fun makeBundle(file: File) = Bundle().also {
            it.putParcelable(FILE_URI_PARAM, Uri.fromFile(file))
        }

        /**
         * PDF_PARAM is checked first, so it wins when both keys are present. A uuid that matches
         * no stored entity returns null without looking at the file key, and a bundle with neither
         * key logs and returns null.
         */
        fun getModel(bundle: Bundle): Data? {
            if (bundle.containsKey(PDF_PARAM)) {
                val uuid = bundle.getString(PDF_PARAM)
                return PdfInfoEntity.itemForUUID(uuid)?.let { Data.PDF(it) }
            }
            if (bundle.containsKey(FILE_URI_PARAM)) {
                return Data.LocalFile(bundle.getParcelable(FILE_URI_PARAM))
            }
            Log.e("UlSpecsActivity", "Tried to get a model without the proper params")
            return null
        }
    }

}
