/*
 * Search result row with a single text view; update writes the given string into it directly.
 */
package com.quaranix.thinbonding.Adapter

import android.view.View
import android.widget.TextView

import com.quaranix.thinbonding.myapplication.R

class SearchHeaderViewHolder(view: View) : SearchViewHolder(view) {

  val titleTextView = view.findViewById(R.id.searchHeaderTextView) as TextView

  internal fun update(item: String) {

    titleTextView.text = item

  }
}
