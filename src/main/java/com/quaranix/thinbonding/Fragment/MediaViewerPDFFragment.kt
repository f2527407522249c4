/*
 * Displays a PDF inside a media-viewer fragment, choosing the source from a parcelable model: a
 * file Uri first, then a bundled asset stream, then a web URL that is downloaded to a file before
 * display. Every load path ends in the same pdfLoaded and pdfError callbacks, which hide the
 * progress views, and errors also show a toast. newInstance stores the model in the arguments
 * bundle, and getModel reads it back. A transparent overlay takes all touches so that a double tap
 * invokes toggleToolbarVisibilityAction while other gestures still reach the PDF view.
 */
package com.quaranix.thinbonding.Fragment

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.github.barteksc.pdfviewer.PDFView
import com.quaranix.thinbonding.Main.AppContext
import com.quaranix.thinbonding.Utility.FileRetriever
import com.quaranix.thinbonding.myapplication.R

import java.io.File

import kotlinx.android.parcel.Parcelize

class MediaViewerPDFFragment : MediaViewerFragment<MediaViewerPDFFragment.PDFViewModel>() {

    /**
     * fileUri is mutable so that a finished download can record its local file in the model.
     */
    @Parcelize
    data class PDFViewModel(
        val webURL: String?,
        val assetPath: String?,
        var fileUri: Uri?,
        val fileName: String
    ) : Parcelable


    override fun getLayout(): Int = R.layout.fragment_media_viewer_pdf

    companion object {

        private val TAG = MediaViewerPDFFragment::class.java.simpleName

        private const val MODEL_KEY = "MODEL_KEY"

        /**
         * Create the fragment only through newInstance, because getModel expects the model under
         * MODEL_KEY in the arguments.
         */
        fun newInstance(model: PDFViewModel) = MediaViewerPDFFragment().apply {
            arguments = makeBundle(model)
        }
        private fun makeBundle(model: PDFViewModel) = Bundle().apply {
            putParcelable(MODEL_KEY, model)
        }
        /**
         * The non-null assertion throws if the bundle has no model under MODEL_KEY.
         */
        private fun getModel(bundle: Bundle) = bundle.getParcelable<PDFViewModel>(MODEL_KEY)!!

    }

    override fun getModel(bundle: Bundle): PDFViewModel = Companion.getModel(bundle)

    override fun updateViews(model: PDFViewModel) {
        loadPDF(model)
    }

    fun loadPDF(currentModel : PDFViewModel ) {
        // The branch order sets the priority: a model with both fileUri and webURL shows the Uri
        // and downloads nothing.
        when {
            currentModel.fileUri != null -> {
                requireView().findViewById<PDFView>(R.id.pdfView).fromUri(currentModel.fileUri)
                    .onLoad{pdfLoaded(it)}
                    .onError{pdfError(it)}
                    .load()
            }
            currentModel.assetPath != null -> {
                // AssetManager.open throws IOException here if the asset path does not exist; that
                // path never reaches pdfError.
                requireView().findViewById<PDFView>(R.id.pdfView).fromStream(AppContext.context.assets.open(currentModel.assetPath))
                    .onLoad { pdfLoaded(it) }
                    .onError{ pdfError(it) }
                    .load()
            }
            currentModel.webURL != null -> {
                downloadPDF(currentModel.webURL, currentModel.fileName)
            }
            else -> {
                // With no source at all, the view stays empty and nothing tells the user.
                Log.e(TAG, "PDF Fragment loaded without any real info.")
            }
        }
    }

    fun downloadPDF(url: String, fileName: String) {
        // The progress views are shown before the download starts; the callback below hides them
        // whether or not a file arrives.
        startProgress()
        // All UI work in this callback is posted to the main thread, and dropped once the fragment
        // has left its activity.
        FileRetriever(AppContext.context, url, fileName).getFile { file ->
            if (file != null) {
                // Recording the Uri means a later loadPDF on this model takes the Uri branch
                // instead of downloading again.
                model?.fileUri = Uri.fromFile(file)
                activity?.runOnUiThread { finishLoadingPDF(file) }
            }
            // This runs for a null file too, so a failed download only hides the spinner, with no
            // toast.
            activity?.runOnUiThread { stopProgress() }
        }
    }

    fun finishLoadingPDF(file : File) {
        requireView().findViewById<PDFView>(R.id.pdfView).fromFile(file)
            .onLoad{pdfLoaded(it)}
            .onError{pdfError(it)}
            .load()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The library's double-tap zoom is switched off so that a double tap on the overlay can
        // toggle the toolbar instead.
        requireView().findViewById<PDFView>(R.id.pdfView).enableDoubletap(false)

        val gestureDetector = GestureDetector(activity,
            object: GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent?): Boolean {
                    toggleToolbarVisibilityAction?.invoke()
                    return true
                }
            })

        // The listener always returns true, so the overlay consumes every touch; events the
        // detector does not report as handled are forwarded to the PDF view for scrolling and
        // zooming.
        requireView().findViewById<FrameLayout>(R.id.pdfViewGestureOverlay).setOnTouchListener { _, event ->
            if (!gestureDetector.onTouchEvent(event))
                requireView().findViewById<PDFView>(R.id.pdfView).dispatchTouchEvent(event)
            true
        }
    }

    private fun startProgress() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).animate()
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = VISIBLE
        requireView().findViewById<TextView>(R.id.progressInfoTextView).visibility = VISIBLE
    }

    internal fun stopProgress() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = GONE
        requireView().findViewById<TextView>(R.id.progressInfoTextView).visibility = GONE
    }

    fun pdfLoaded(numberOfPages: Int) {
        // Loading through the library's configurator can switch double tap back on, so it is
        // disabled again after each load.
        requireView().findViewById<PDFView>(R.id.pdfView).enableDoubletap(false)
        this.stopProgress()
    }

    fun pdfError(error: Throwable) {
        error.printStackTrace()
        this.stopProgress()
        val text = "This PDF format could not be parsed."
        // If the fragment is detached, activity is null and the error toast is skipped.
        activity?.let {
            val toast = Toast.makeText(it, text, Toast.LENGTH_SHORT)
            toast.show()
        }
    }
}
