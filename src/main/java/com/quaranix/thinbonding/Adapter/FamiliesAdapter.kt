/*
 * Shows a mixed list of family headers, product rows and footers in a RecyclerView, each kind with
 * its own row layout. getItemViewType picks a layout id from the item's runtime class, and that id
 * comes back to onCreateViewHolder to inflate the layout and choose the holder class.
 * onBindViewHolder then matches on the holder class and casts the item to the type that holder
 * reads. The list is held by reference from updateList, and taps on product rows go to the
 * FamiliesClickListener passed to the constructor.
 */
package com.quaranix.thinbonding.Adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.quaranix.thinbonding.Main.Constants
import com.quaranix.thinbonding.Model.FamilyFooterListItem
import com.quaranix.thinbonding.Model.FamilyHeaderListItem
import com.quaranix.thinbonding.Model.FamilyListItem
import com.quaranix.thinbonding.Model.FamilyProductListItem
import com.quaranix.thinbonding.View.extensions.setText
import com.quaranix.thinbonding.myapplication.R

/**
 * Only product rows report taps to clickListener; header and footer rows get no click handling.
 */
class FamiliesAdapter(private val clickListener: FamiliesClickListener) : RecyclerView.Adapter<FamiliesAdapter.FamiliesItemViewHolder>() {

    private var itemsList = ArrayList<FamilyListItem>()

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show up here.
     * Every row is redrawn because no per-item change is reported.
     */
    internal fun updateList(itemList: ArrayList<FamilyListItem>) {
        itemsList = itemList
        notifyDataSetChanged()
    }

    /**
     * Returns the layout resource id itself as the view type, so onCreateViewHolder can inflate it
     * directly. Any item that is neither header nor footer, for example a FamilyProductListItem,
     * falls to the product row layout.
     */
    override fun getItemViewType(position: Int): Int {
        return  when (itemsList[position]) {
            is FamilyHeaderListItem -> R.layout.row_family_header
            is FamilyFooterListItem -> R.layout.row_family_footer
            else -> R.layout.row_product
        }
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself. The
     * holder class chosen here must match the item class chosen in getItemViewType, since
     * onBindViewHolder's casts rely on that pairing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamiliesItemViewHolder {
        val layoutView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.row_family_header -> FamiliesHeaderViewHolder(layoutView)
            R.layout.row_family_footer -> FamiliesFooterViewHolder(layoutView)
            else -> FamiliesItemProductRowViewHolder(layoutView)
        }
    }

    override fun onBindViewHolder(holder: FamiliesItemViewHolder, position: Int) {

        val item = itemsList[position]

        when (holder) {
            is FamiliesHeaderViewHolder -> holder.update(item as FamilyHeaderListItem)
            is FamiliesItemProductRowViewHolder -> {
                holder.update(item as FamilyProductListItem)
                // Reads the item from itemsList at tap time, using the position captured when this
                // row was bound, and replaces any listener left from the row's earlier use.
                holder.mainView.setOnClickListener {
                    clickListener.onItemClicked(position, itemsList[position])
                }
            }
            is FamiliesFooterViewHolder -> holder.update(item as FamilyFooterListItem)
            else -> {
                // Not reached by holders from onCreateViewHolder, which only builds the three
                // types above.
                Log.e("FamiliesAdapter", "Tried to bind with non-existing view. This should never happen")
            }
        }
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    class FamiliesHeaderViewHolder(view: View) : FamiliesItemViewHolder(view) {
        val titleCardView = view.findViewById<View>(R.id.productRowTitleCardView) as CardView
        val titleTextView = view.findViewById<View>(R.id.familyHeaderTitleTextView) as TextView
        val detailsTextView = view.findViewById<View>(R.id.familyHeaderContentTextView) as TextView


        internal fun update(item: FamilyHeaderListItem) {
            titleCardView.setCardBackgroundColor(item.indicatorHexColor)
            titleTextView.setText(item.title)
            detailsTextView.setText(item.details, true)
        }
    }

    /**
     * mainView is the tap target that onBindViewHolder wires to the click listener.
     */
    class FamiliesItemProductRowViewHolder(view: View) : FamiliesItemViewHolder(view) {
        val mainView = view.findViewById<View>(R.id.productRowLayout) as ViewGroup

        // Title
        val titleCardView = view.findViewById<View>(R.id.productRowTitleCardView) as CardView
        val titleTextView = view.findViewById<View>(R.id.productRowTitleTextView) as TextView

        // Description block
        val productLeftColoredCardView = view.findViewById<View>(R.id.productRowLeftColoredCardView) as CardView
        val nameTextView = view.findViewById<View>(R.id.productRowNameTextView) as TextView
        val detailsTextView = view.findViewById<View>(R.id.productRowDetailsTextView) as TextView

        // Grid
        val gridTitleTextView = view.findViewById<View>(R.id.productRowGridTitleTextView) as TextView
        val gridFoamTextView = view.findViewById<View>(R.id.productRowGridFoamTextView) as TextView
        val gridLSETextView = view.findViewById<View>(R.id.productRowGridLSETextView) as TextView
        val gridHSETextView = view.findViewById<View>(R.id.productRowGridHSETextView) as TextView
        val gridMetalTextView = view.findViewById<View>(R.id.productRowGridMetalTextView) as TextView
        val gridCaliperTextView = view.findViewById<View>(R.id.productRowGridCaliperTextView) as TextView


        internal fun update(item: FamilyProductListItem) {

            // Title
            titleCardView.setCardBackgroundColor(item.titleBackgroundHexColor)
            titleTextView.setText(item.titleText)

            // Description
            if (item.leftSideIndicatorHexColor != null) {
                // Sets VISIBLE again each time because a recycled row may still be GONE from a
                // previous item that had no indicator color.
                productLeftColoredCardView.setCardBackgroundColor(item.leftSideIndicatorHexColor)
                productLeftColoredCardView.visibility = View.VISIBLE
            } else
                productLeftColoredCardView.visibility = View.GONE
            nameTextView.setText(item.nameText)
            detailsTextView.setText(item.detailsText)

            // Grid
            gridFoamTextView.setText(item.foamText)
            gridLSETextView.setText(item.lseText)
            gridHSETextView.setText(item.hseText)
            gridMetalTextView.setText(item.metalText)
            gridCaliperTextView.setText(item.caliperText)

        }
    }

    /**
     * Shows the same Constants.Strings.parsedHTML text for every footer item; the item's own
     * fields are not read.
     */
    class FamiliesFooterViewHolder(view: View) : FamiliesItemViewHolder(view) {
        val mainTextView = view.findViewById<View>(R.id.familyFooterTextview) as TextView
        internal fun update(item: FamilyFooterListItem) {
            mainTextView.text = Constants.Strings.parsedHTML
        }
    }

    /**
     * Common base so one adapter type can hold all three row holders.
     */
    abstract class FamiliesItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Receives the tapped position and the item at that position in the adapter's current list.
     */
    interface FamiliesClickListener {
        fun onItemClicked(position: Int, chosenItem: FamilyListItem?)
    }
}
