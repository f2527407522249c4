/*
 * Describes text either as a literal string or as a string resource ID, parcelable for bundles,
 * and shows it in a TextView, resolving resources through the view's context and optionally
 * parsing HTML.
 */
package com.quaranix.thinbonding.View.extensions

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize
import android.text.Html
import android.widget.TextView

/**
 * Sealed class that represents handles either a String value to show or a String ID to look up
 */
sealed class TextType: Parcelable {
    @Parcelize
    data class StringText(override val content: String) : TextType() {
        companion object {
            val internalClassDescription: String = "StringText"
        }
    }

    @Parcelize
    data class ResourceIntText(override val content: Int) : TextType() {
        companion object {
            val internalClassDescription: String = "ResourceIntText"
        }
    }

    abstract val content: Any

    companion object {
        /**
         * fromOptional maps null to null, while from takes a non-null value and always returns a
         * wrapper.
         */
        fun fromOptional(content: String?): StringText? {
            return if (content != null) StringText(content) else null
        }

        fun from(content: String): StringText {
            return StringText(content)
        }

        fun fromOptional(content: Int?): ResourceIntText? {
            return if (content != null) ResourceIntText(content) else null
        }

        fun from(content: Int): ResourceIntText {
            return ResourceIntText(content)
        }
    }
}

/**
 * Plain-text shortcut that passes isHTML as false.
 */
fun TextView.setText(textType: TextType?) = setText(textType, false)

// A null textType empties the view; isHTML shows the content as HTML.
fun TextView.setText(textType: TextType?, isHTML: Boolean) {
    // The when covers both subclasses and null, so it needs no else branch. A new subclass would
    // stop this compiling until it is handled.
    val content = when (textType) {
        is TextType.StringText -> textType.content
        is TextType.ResourceIntText -> context.getString(textType.content)
        null -> ""
    }
    text = if (isHTML) Html.fromHtml(content) else content
}
