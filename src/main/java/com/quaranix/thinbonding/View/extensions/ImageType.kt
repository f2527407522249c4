/*
 * Describes an image either as a URL string or as a drawable resource ID, parcelable so it can go
 * into bundles, and loads it into an ImageView: URLs through Glide with a grey placeholder,
 * resources directly, and null as an empty view.
 */
package com.quaranix.thinbonding.View.extensions

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.quaranix.thinbonding.myapplication.R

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

    /**
     * Typed per subclass: String for URLs, Int for resource IDs.
     */
    abstract val content: Any

    companion object {
        /**
         * Null in gives null out, so optional model fields map straight to an optional image.
         */
        fun from(content: String?): URLStringImage? {
            return if (content != null) URLStringImage(content) else null
        }

        fun from(content: Int?): ResourceIntImage? {
            return if (content != null) ResourceIntImage(content) else null
        }
    }
}

fun ImageView.loadImage(imageType: ImageType?) {
    if (imageType == null) {
        setImageResource(R.drawable.ic_image_grey_32dp)
        // Clears the resource just set, so a null image leaves the view empty.
        setImageDrawable(null)

        return
    }

    if (imageType is ImageType.URLStringImage) {
        try {
            Glide.with(this)
                    .load(imageType.content)
                    .placeholder(R.drawable.ic_image_grey_32dp)
                    .fallback(R.drawable.ic_image_grey_32dp)
                    .into(this)
        } catch (e: IllegalArgumentException) {
            // Content that Glide rejects is logged and otherwise ignored
            e.printStackTrace()
        }
    } else if (imageType is ImageType.ResourceIntImage) {
        setImageResource(imageType.content)
    }
}
