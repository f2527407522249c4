@file:JvmName("TextTypeKt")

package com.quaranix.thinbonding.View.extensions

import android.text.Html
import android.widget.TextView

fun TextView.setText(textType: TextType?) = setText(textType, false)

// A null textType empties the view; isHTML shows the content as HTML.
fun TextView.setText(textType: TextType?, isHTML: Boolean) {
    val content = when (textType) {
        is TextType.StringText -> textType.content
        is TextType.ResourceIntText -> context.getString(textType.content)
        null -> ""
    }
    text = if (isHTML) Html.fromHtml(content) else content
}
