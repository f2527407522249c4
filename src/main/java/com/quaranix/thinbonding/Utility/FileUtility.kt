/*
 * Builds a file name from a URL: characters other than letters, digits, hyphen and dot become
 * underscores, the first seven are dropped, and the extension is ensured.
 */
package com.quaranix.thinbonding.Utility

import java.util.regex.Pattern

object FileUtility {
    fun fileSafeFilename(url: String, extension: String): String {
        val pattern = "[^a-zA-Z0-9\\-\\.]"

        val pat = Pattern.compile(pattern)
        val matcher = pat.matcher(url)

        val safeName = matcher.replaceAll("_")

        val extensionLength = extension.replace(".", "").length
        val maxLength = 254 - extensionLength

        var retVal = safeName

        if (safeName.length > maxLength + 7) {
            retVal = safeName.substring(7, maxLength + 7) + "." + extension.replace(".", "")
        } else {
            retVal = safeName.substring(7, safeName.length)
            val tail = retVal.takeLast(extensionLength)

            if (tail != extension.replace(".", "")) {
                retVal = retVal + "." + extension.replace(".", "")
            }
        }

        return retVal
    }
}
