/*
 * Binds a FamilyHeaderListItem into a search result row: update colors the title card with the
 * item's indicator color and fills the title and details views through the setText extension.
 */
package com.quaranix.thinbonding.Adapter

import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.quaranix.thinbonding.Model.FamilyHeaderListItem
import com.quaranix.thinbonding.View.extensions.setText
import com.quaranix.thinbonding.myapplication.R

class SearchFamilyViewHolder(view: View) : SearchViewHolder(view) {

  val titleCardView = view.findViewById(R.id.productRowTitleCardView) as CardView
  val titleTextView = view.findViewById(R.id.familyHeaderTitleTextView) as TextView
  val detailsTextView = view.findViewById(R.id.familyHeaderContentTextView) as TextView

  internal fun update(item: FamilyHeaderListItem) {

    titleCardView.setCardBackgroundColor(item.indicatorHexColor)

    titleTextView.setText(item.title)
    // Details use the two-argument setText call, unlike the title.
    detailsTextView.setText(item.details, true)
  }
}
