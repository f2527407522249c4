/*
 * Shows a saved-items screen as one RecyclerView list that mixes header, folder, product and
 * empty-state rows. The owner passes a ClickListener in and pushes data through updateList.
 * getItemViewType picks a layout resource for each item, and onCreateViewHolder inflates that
 * layout and wraps it in the matching holder. onBindViewHolder fills the holder and wires taps on
 * folder and product rows, including their overflow popup menus, back to the listener as
 * SavedItemActions values. Every row action goes out through the single onItemClicked callback, so
 * the adapter never changes its own list.
 */
package com.quaranix.thinbonding.Adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.quaranix.thinbonding.Activity.SavedItemActions
import com.quaranix.thinbonding.Model.SavedItemsEmptyListItem
import com.quaranix.thinbonding.Model.SavedItemsFolderListItem
import com.quaranix.thinbonding.Model.SavedItemsHeaderListItem
import com.quaranix.thinbonding.Model.SavedItemsListItem
import com.quaranix.thinbonding.Model.SavedItemsProductListItem
import com.quaranix.thinbonding.View.extensions.setText
import com.quaranix.thinbonding.myapplication.R

/**
 * The holder types and the item types pair one to one, and every cast in binding relies on that
 * pairing.
 */
class SavedItemsAdapter (private val clickListener: ClickListener) : RecyclerView.Adapter<SavedItemsAdapter.SavedItemsViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until updateList is first called.
     */
    private var itemsList: List<SavedItemsListItem> = emptyList()
    /**
     * Captured from the parent in onCreateViewHolder; a popup can only open from a bound row, so
     * this is set by the time showProductsPopUpMenu reads it.
     */
    private var mContext: Context? = null

    /**
     * Swaps in the caller's list reference and rebinds every row; no diffing is done, so the click
     * lambdas from earlier binds are replaced too.
     */
    internal fun updateList(itemList: List<SavedItemsListItem>) {
        itemsList = itemList
        notifyDataSetChanged()
    }

    /**
     * Based on what we're trying to display a specific layout should be set
     */
    override fun getItemViewType(position: Int): Int {
        val itemAt = itemsList[position]

        // The returned layout id also serves as the view type, which lets onCreateViewHolder
        // inflate viewType directly; any other subclass falls back to the folder row.
        return when (itemAt) {
            is SavedItemsHeaderListItem -> R.layout.row_contact_info_header
            is SavedItemsFolderListItem -> R.layout.row_folder
            is SavedItemsProductListItem -> R.layout.row_product
            is SavedItemsEmptyListItem -> R.layout.layout_no_saved_products
            else -> R.layout.row_folder
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedItemsViewHolder {
        mContext = parent.context
        // Inflating with attachToRoot false lets the parent's layout params apply while
        // RecyclerView adds the view itself.
        val v = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return when (viewType) {
            R.layout.row_contact_info_header -> {
                SavedItemsHeaderViewHolder(v)
            }
            R.layout.row_folder -> {
                SavedItemsFolderViewHolder(v)
            }
            R.layout.row_product -> {
                SavedItemsProductViewHolder(v)
            }
            R.layout.layout_no_saved_products -> {
                SavedItemsEmptyViewHolder(v)
            }
            else -> {
                SavedItemsFolderViewHolder(v)
            }
        }
    }

    override fun onBindViewHolder(holder: SavedItemsViewHolder, position: Int) {

        // For the casts below to hold, each item must be one of the four known subclasses: an
        // unknown one gets a folder holder and the folder cast would then fail.
        val itemAt = itemsList[position]

        if (holder is SavedItemsHeaderViewHolder) {

            holder.update(itemAt as SavedItemsHeaderListItem)

        } else if (holder is SavedItemsEmptyViewHolder) {

            holder.update(itemAt as SavedItemsEmptyListItem)

        }  else if (holder is SavedItemsFolderViewHolder) {

            holder.update(itemAt as SavedItemsFolderListItem)

            // The lambda captures the bind-time position and reads itemsList at tap time; this
            // stays consistent because updateList forces a full rebind.
            holder.itemView.setOnClickListener {
                clickListener.onItemClicked(
                    position,
                    itemsList[position],
                    SavedItemActions.FOLDER_SELECTION
                )
            }

            // The folder row and the product row share one popup builder, which branches on the
            // holder type.
            holder.moreImageView.setOnClickListener {
                showProductsPopUpMenu(holder)
            }

        } else if (holder is SavedItemsProductViewHolder) {

            holder.update(itemAt as SavedItemsProductListItem)

            holder.productBriefView.setOnClickListener {
                clickListener.onItemClicked(
                    position,
                    itemsList[position],
                    SavedItemActions.PRODUCT_SELECTION
                )
            }

            holder.moreImageView.setOnClickListener {
                showProductsPopUpMenu(holder)
            }

        } else {
            // Reached only if a new holder subclass is added without a branch here.
            Log.e("FamiliesAdapter", "Tried to bind with non-existing view. This should never happen")
        }

    }

    /**
     * Builds a menu anchored on the row's more button, wires each entry to an action, and shows
     * it; other holder kinds get no menu.
     */
    private fun showProductsPopUpMenu (holder: SavedItemsViewHolder) {

        var popUpMenu: PopupMenu? = null

        // Any holder that matches neither branch leaves popUpMenu null, so the let block below
        // does nothing.
        when (holder) {

            is SavedItemsProductViewHolder ->
                popUpMenu = PopupMenu(mContext, holder.moreImageView)

            is SavedItemsFolderViewHolder ->
                popUpMenu = PopupMenu(mContext, holder.moreImageView)

        }

        popUpMenu?.let {

            if (holder is SavedItemsProductViewHolder) {

                it.inflate(R.menu.products_menu)

                // Unlike the row taps, the menu reads layoutPosition when the entry is chosen, so
                // it uses the row's current place. It returns true for handled entries and false
                // for any other id.
                it.setOnMenuItemClickListener { menuItem ->

                    when (menuItem.itemId) {
                        R.id.moveToFolder -> {
                            clickListener.onItemClicked(
                                holder.layoutPosition,
                                itemsList[holder.layoutPosition],
                                SavedItemActions.MOVE_TO_FOLDER
                            )
                            return@setOnMenuItemClickListener true
                        }
                        R.id.remove -> {
                            clickListener.onItemClicked(
                                holder.layoutPosition,
                                itemsList[holder.layoutPosition],
                                SavedItemActions.DELETE_PRODUCT
                            )
                            return@setOnMenuItemClickListener true
                        }
                    }

                    false
                }

            } else if (holder is SavedItemsFolderViewHolder) {

                // Folders offer only delete; their rows open their contents through the row tap
                // instead of the menu.
                it.inflate(R.menu.folders_menu)

                it.setOnMenuItemClickListener { menuItem ->

                    when (menuItem.itemId) {
                        R.id.delete -> {
                            clickListener.onItemClicked(
                                holder.layoutPosition,
                                itemsList[holder.layoutPosition],
                                SavedItemActions.DELETE_FOLDER
                            )
                            return@setOnMenuItemClickListener true
                        }
                    }

                    false
                }
            }

            // Shown only after the matching menu resource and listener are set, so each entry maps
            // to an action.
            it.show()
        }

    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    /**
     * chosenItem is declared nullable, but this adapter always passes a list entry.
     */
    interface ClickListener {
        fun onItemClicked(position: Int, chosenItem: SavedItemsListItem?, actionToPerform: SavedItemActions)
    }

    /**
     * Common base so one adapter type can hold all four row kinds.
     */
    abstract class SavedItemsViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class SavedItemsHeaderViewHolder (view: View) : SavedItemsViewHolder(view) {

        /**
         * Nothing to bind; the header layout's content is fixed.
         */
        internal fun update (item: SavedItemsHeaderListItem) {

        }

    }

    class SavedItemsEmptyViewHolder (view: View) : SavedItemsViewHolder(view) {

        internal fun update (item: SavedItemsEmptyListItem) {

        }

    }

    class SavedItemsFolderViewHolder (view: View) : SavedItemsViewHolder(view) {

        private val folderNameTextView: TextView = view.findViewById(R.id.folderNameTextView)
        private val numberOfItemsTextView: TextView = view.findViewById(R.id.folderNumberOfProductsTextView)

        /**
         * Public so the adapter can attach the popup click listener.
         */
        val moreImageView: RelativeLayout = view.findViewById(R.id.moreImageLayout)

        internal fun update (item: SavedItemsFolderListItem) {

            // Uses the project's setText extension from View.extensions.
            folderNameTextView.setText(item.folderName)
            numberOfItemsTextView.setText(item.numberOfItemsText)
        }

    }

    class SavedItemsProductViewHolder (view: View) : SavedItemsViewHolder(view) {

        val mainView: ViewGroup = view.findViewById(R.id.productRowLayout)
        /**
         * Public so the adapter can attach the product-selection tap to this area rather than the
         * whole row.
         */
        val productBriefView: ViewGroup = view.findViewById(R.id.productBriefLayout)

        private val titleCardView: CardView = view.findViewById(R.id.productRowTitleCardView)
        private val titleTextView: TextView = view.findViewById(R.id.productRowTitleTextView)
        val moreImageView: RelativeLayout = view.findViewById(R.id.moreImageLayout)

        private val productLeftColoredCardView: CardView = view.findViewById(R.id.productRowLeftColoredCardView)
        private val nameTextView: TextView = view.findViewById(R.id.productRowNameTextView)
        private val detailsTextView: TextView = view.findViewById(R.id.productRowDetailsTextView)
        val gridTitleTextView: TextView = view.findViewById(R.id.productRowGridTitleTextView)
        private val gridFoamTextView: TextView = view.findViewById(R.id.productRowGridFoamTextView)
        private val gridLSETextView: TextView = view.findViewById(R.id.productRowGridLSETextView)
        private val gridHSETextView: TextView = view.findViewById(R.id.productRowGridHSETextView)
        private val gridMetalTextView: TextView = view.findViewById(R.id.productRowGridMetalTextView)
        private val gridCaliperTextView: TextView = view.findViewById(R.id.productRowGridCaliperTextView)


        internal fun update (item: SavedItemsProductListItem) {

            titleCardView.setCardBackgroundColor(item.titleBackgroundHexColor)
            titleTextView.setText(item.titleText)

            // Set on every bind because holders are recycled between rows.
            moreImageView.visibility = View.VISIBLE

            // A null indicator color hides the side card. Both branches set visibility, so a
            // recycled holder never keeps the previous row's state.
            item.leftSideIndicatorHexColor?.let {
                productLeftColoredCardView.setCardBackgroundColor(it)
                productLeftColoredCardView.visibility = View.VISIBLE
            } ?: kotlin.run {
                productLeftColoredCardView.visibility = View.GONE
            }

            // The five grid fields are filled from the item on each bind.
            nameTextView.setText(item.nameText)
            detailsTextView.setText(item.detailsText)
            gridFoamTextView.setText(item.foamText)
            gridLSETextView.setText(item.lseText)
            gridHSETextView.setText(item.hseText)
            gridMetalTextView.setText(item.metalText)
            gridCaliperTextView.setText(item.caliperText)
        }

    }
}
