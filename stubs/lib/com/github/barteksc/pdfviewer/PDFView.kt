// Stand-in for the unserved library AndroidPdfViewer (PDFView): only the members this app calls. It draws nothing.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View

import java.io.File
import java.io.IOException
import java.io.InputStream

class PDFView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    fun fromUri(uri: Uri?) = Configurator { context.contentResolver.openInputStream(uri!!)!! }

    fun fromFile(file: File) = Configurator { file.inputStream() }

    fun fromStream(stream: InputStream) = Configurator { stream }

    /**
     * Does nothing: this stand-in has no gestures.
     */
    fun enableDoubletap(enableDoubletap: Boolean) {}

    class Configurator(private val open: () -> InputStream) {

        private var onLoad: (Int) -> Unit = {}
        private var onError: (Throwable) -> Unit = {}

        fun onLoad(listener: (Int) -> Unit) = apply { onLoad = listener }

        fun onError(listener: (Throwable) -> Unit) = apply { onError = listener }

        /**
         * Reads the document now: onError for data that is not a PDF, otherwise onLoad with its
         * page count (its "/Type /Page" objects, at least 1).
         */
        fun load() {
            val text = try {
                open().use { it.readBytes() }.toString(Charsets.ISO_8859_1)
            } catch (e: Exception) {
                return onError(e)
            }
            if (!text.startsWith("%PDF-")) return onError(IOException("Not a PDF"))
            onLoad(maxOf(1, Regex("/Type\\s*/Page(?!s)").findAll(text).count()))
        }
    }
}
