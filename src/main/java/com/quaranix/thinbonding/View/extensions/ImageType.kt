package com.quaranix.thinbonding.View.extensions

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Sealed class to handle loading images, either resources (represented by the int of that resource)
 * or an URL
 */
sealed class ImageType : Parcelable{
    @Parcelize
    data class URLStringImage(override val content: String) : ImageType() {
        companion object {
            val internalClassDescription: String = "URLStringImage"
        }
    }

    @Parcelize
    data class ResourceIntImage(override val content: Int) : ImageType() {
        companion object {
            val internalClassDescription: String = "ResourceIntImage"
        }
    }

    abstract val content: Any

    companion object {
        /**
         * Both from overloads turn null into null. A String always becomes a URL image and an Int
         * a resource image.
         */
        fun from(content: String?): URLStringImage? {
            return if (content != null) URLStringImage(content) else null
        }

        fun from(content: Int?): ResourceIntImage? {
            return if (content != null) ResourceIntImage(content) else null
        }
    }
}
