/*
 * Shows folder rows as a title with a count on the right, optionally followed by one extra row
 * whose disclaimerText view holds Constants.Strings.parsedHTML. The footer is not part of
 * mItemsList: getItemCount adds a slot for it, and getItemViewType maps that last position to the
 * footer layout. The footer's text is set once, when it is inflated.
 */
package com.quaranix.thinbonding.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quaranix.thinbonding.Main.Constants
import com.quaranix.thinbonding.View.extensions.setText
import com.quaranix.thinbonding.myapplication.R

class FolderListAdapter(private val clickListener:ClickListener, var addCopyrightFooter: Boolean = false) : RecyclerView.Adapter<FolderListAdapter.ListItemViewHolder>() {

    private var mItemsList = listOf<FolderListItem>()

    /**
     * Replaces the list by reference and redraws all rows; the footer's position follows the new
     * size.
     */
    internal fun addListItem(itemList: List<FolderListItem>) {
        mItemsList = itemList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
        // viewType is the layout id from getItemViewType: row_text_only, or row_copyright for the
        // footer.
        val layoutView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        if (viewType == R.layout.row_copyright) {
            layoutView.findViewById<TextView>(R.id.disclaimerText).setText(Constants.Strings.parsedHTML)
            return ListViewFooter(layoutView)
        }
        return ListViewHolder(layoutView)
    }

    /**
     * Only folder rows are bound. The footer holder needs nothing per position since its text was
     * set in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) {

        if(holder is ListViewHolder){
            holder.listItemTitle.setText(mItemsList[position].text)
            holder.textOnlyListItemRightSideTextView.setText(mItemsList[position].numberOfItems)
            holder.itemView.setOnClickListener {
                // Reports only the bound position, not the item.
                clickListener.onItemClicked(position)
            }
        }
    }

    /**
     * For example, three folders with the footer on gives 4 rows, with the footer at position 3.
     */
    override fun getItemCount(): Int {
        return mItemsList.size + if(addCopyrightFooter) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Every folder row uses the text-only layout; the footer, after the last folder, shows the
        // disclaimer.
        return if (addCopyrightFooter && position == mItemsList.size) R.layout.row_copyright else R.layout.row_text_only
    }

    class ListViewHolder(view: View) : ListItemViewHolder(view) {
        internal val listItemTitle = view.findViewById<View>(R.id.textOnlyListItemTextView) as TextView
        internal val textOnlyListItemRightSideTextView = view.findViewById<View>(R.id.textOnlyListItemRightSideTextView) as TextView
    }

    class ListViewFooter(view: View) : ListItemViewHolder(view)

    abstract class ListItemViewHolder(view: View) : RecyclerView.ViewHolder(view)


    interface ClickListener {
        fun onItemClicked(position: Int)
    }
}
