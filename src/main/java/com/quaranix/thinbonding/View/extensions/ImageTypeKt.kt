@file:JvmName("ImageTypeKt")

package com.quaranix.thinbonding.View.extensions

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.quaranix.thinbonding.myapplication.R

fun ImageView.loadImage(imageType: ImageType?) {
    // A null imageType leaves the view with no drawable.
    if (imageType == null) {
        setImageResource(R.drawable.ic_image_grey_32dp)
        setImageDrawable(null)

        return
    }

    // URLs load asynchronously through Glide, showing the grey icon until the image arrives.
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
        // Resource ids are set synchronously without Glide.
        setImageResource(imageType.content)
    }
}
