/*
 * Holds the single text view of a category search row and puts the given string into it on update.
 */
package com.quaranix.thinbonding.Adapter

import android.view.View
import android.widget.TextView

import com.quaranix.thinbonding.myapplication.R

class SearchCategoryViewHolder(view: View) : SearchViewHolder(view)
{
    val titleTextView: TextView = view.findViewById<View>(R.id.textOnlyListItemTextView) as TextView

    internal fun update(item: String) {
        titleTextView.setText(item)
    }
}
