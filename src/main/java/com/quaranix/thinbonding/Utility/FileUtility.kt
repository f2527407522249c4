package com.quaranix.thinbonding.Utility

import java.util.regex.Pattern

object FileUtility {
    fun fileSafeFilename(url: String, extension: String): String {
        val pattern = "[^a-zA-Z0-9\\-\\." + "]"

        val pat = Pattern.compile(pattern)
        val matcher = pat.matcher(url)

        val blah = matcher.replaceAll("_")

        val pageLength = extension.replace(".", "").length
        val maxLength = 254 - pageLength

        var retVal = blah

        // Long names are cut so name, dot and extension total 255 characters. Input shorter than 7
        // characters throws StringIndexOutOfBoundsException.
        if (blah.length > maxLength + 7) {
            retVal = blah.substring(7, maxLength + 7) + "." + extension.replace(".", "")
        } else {
            retVal = blah.substring(7, blah.length)
            val tail = retVal.takeLast(pageLength)

            if (tail != extension.replace(".", "")) {
                retVal = retVal + "." + extension.replace(".", "")
            }
        }

        return retVal
    }
}
