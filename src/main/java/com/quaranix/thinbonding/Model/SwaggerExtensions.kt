/*
 * Extends generated model types so PDF records can be found on disk or in bundled assets. A PDF's
 * source URL becomes a file-safe filename. That name is then looked up in the local download
 * folder or the preload asset folder, and an empty name means no lookup.
 */
package com.quaranix.thinbonding.Model

import android.net.Uri

import com.quaranix.thinbonding.Controller.DataUpdater
import com.quaranix.thinbonding.Main.AppContext
import com.quaranix.thinbonding.Model.swagger.database.models.PdfInfoEntity
import com.quaranix.thinbonding.Model.swagger.models.AllItems
import com.quaranix.thinbonding.Model.swagger.models.PdfInfo
import com.quaranix.thinbonding.Model.swagger.models.SinceDate
import com.quaranix.thinbonding.Utility.FileUtility

import java.io.File
import java.math.BigDecimal

/**
 * Each access creates a new instance.
 */
val SinceDate.Companion.emptyDate: SinceDate get() {
    return SinceDate(BigDecimal.ZERO)
}

// True when every item list is null or empty
fun AllItems.isEmpty(): Boolean {
    return listOf(this.pdfs, this.products, this.substrates, this.families, this.industryCategories, this.industryInfoGroupings, this.matches, this.industryInfos, this.recommendations)
            .all { it.isNullOrEmpty() }
}

/**
 * Gives an empty string when sourceUrl is null, which the lookups below treat as no file.
 */
fun PdfInfoEntity.getFileSafeUrlText(): String {
    return this.sourceUrl?.let { FileUtility.fileSafeFilename(it, "pdf") } ?: ""
}

val PdfInfo.fileSafeUrlText: String get() {
    return this.sourceUrl?.let { FileUtility.fileSafeFilename(it, "pdf") } ?: ""
}

fun PdfInfoEntity.getLocalUriOrNull(): Uri? {
    return this.sourceUrl?.run {
        val filenameResult = getFileSafeUrlText()
        // This return leaves getLocalUriOrNull itself, not just the run block.
        if (filenameResult.isEmpty()) {
            return null
        }
        val file = File(DataUpdater.getLocalPDFFilesFolder(), filenameResult)

        // Only a downloaded, non-empty file counts as available locally
        if (file.exists() && file.length() > 0) {
            Uri.fromFile(file)
        } else {
            null
        }
    }
}

fun PdfInfoEntity.getAssetPathOrNull(): String? {
    val filenameResult = getFileSafeUrlText()
    if (filenameResult.isEmpty()) {
        return null
    }

    // The bundled folder is listed on each call. Only an exact file-safe name matches, and the
    // result is a relative asset path rather than a URI.
    val preloadedAssets = AppContext.context.assets.list(DataUpdater.getPdfFolderPreloadPath())
    return if (preloadedAssets.contains(filenameResult)) {
        "${DataUpdater.getPdfFolderPreloadPath()}/$filenameResult"
    } else {
        null
    }
}
