/*
 * Binds a FamilyProductListItem into a search result row. The views are looked up once when the
 * holder is built and kept in fields, so each bind of a recycled row only assigns colors and text.
 * update hides the title card, colors the left card from the item or a fallback color, then fills
 * the name, details and five grid fields through the setText extension.
 */
package com.quaranix.thinbonding.Adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.quaranix.thinbonding.Model.FamilyProductListItem
import com.quaranix.thinbonding.View.extensions.setText
import com.quaranix.thinbonding.myapplication.R

class SearchProductViewHolder(view: View) : SearchViewHolder(view) {

  val mainView = view.findViewById(R.id.productRowLayout) as ViewGroup
  val titleCardView = view.findViewById(R.id.productRowTitleCardView) as CardView
  val titleTextView = view.findViewById(R.id.productRowTitleTextView) as TextView
  val productLeftColoredCardView = view.findViewById(R.id.productRowLeftColoredCardView) as CardView

  val nameTextView = view.findViewById(R.id.productRowNameTextView) as TextView
  val detailsTextView = view.findViewById(R.id.productRowDetailsTextView) as TextView

  val gridTitleTextView = view.findViewById(R.id.productRowGridTitleTextView) as TextView
  val gridFoamTextView = view.findViewById(R.id.productRowGridFoamTextView) as TextView
  val gridLSETextView = view.findViewById(R.id.productRowGridLSETextView) as TextView
  val gridHSETextView = view.findViewById(R.id.productRowGridHSETextView) as TextView
  val gridMetalTextView = view.findViewById(R.id.productRowGridMetalTextView) as TextView
  val gridCaliperTextView = view.findViewById(R.id.productRowGridCaliperTextView) as TextView

  internal fun update(item: FamilyProductListItem) {

    // Hidden on every bind, and nothing here shows it again, so it stays gone for rows of this
    // holder.
    titleCardView.visibility = View.GONE

    // A null indicator color falls back to the fixed color #aaaaaa.
    productLeftColoredCardView.setCardBackgroundColor(item.leftSideIndicatorHexColor ?: Color.parseColor("#aaaaaa"))

    nameTextView.setText(item.nameText)
    detailsTextView.setText(item.detailsText)
    gridFoamTextView.setText(item.foamText)
    gridLSETextView.setText(item.lseText)
    gridHSETextView.setText(item.hseText)
    gridMetalTextView.setText(item.metalText)
    gridCaliperTextView.setText(item.caliperText)
  }
}
