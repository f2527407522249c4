package com.quaranix.thinbonding.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quaranix.thinbonding.Main.Constants
import com.quaranix.thinbonding.Model.ListItem
import com.quaranix.thinbonding.View.extensions.loadImage
import com.quaranix.thinbonding.View.extensions.setText
import com.quaranix.thinbonding.myapplication.R

class MainListItemAdapter(private val listItemClickListener: ListItemClickListener, var addCopyrightFooter: Boolean = false) : RecyclerView.Adapter<MainListItemAdapter.ListItemViewHolder>()
{
    interface ListItemClickListener
    {
        fun onItemClicked(position: Int)
    }

    private var mItemsList: ArrayList<ListItem> = ArrayList()

    internal fun addListItem(itemList: ArrayList<ListItem>) {
        mItemsList = itemList
        notifyDataSetChanged()
    }

    /**
     * With the footer on and three items, positions 0 to 2 get the row layout and position 3,
     * equal to the list size, gets the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (addCopyrightFooter && position == mItemsList.size)  {
            R.layout.row_copyright
        } else {
            R.layout.row_main_list_item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder
    {
        // viewType is a layout id from getItemViewType, so it is inflated directly.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return if (viewType == R.layout.row_copyright) {
            // The footer is inflated with its parent, so its layout parameters hold, and filled with
            // the disclaimer text
            // Text is set once when the footer holder is made; onBindViewHolder leaves the footer
            // untouched.
            view.findViewById<TextView>(R.id.disclaimerText).setText(Constants.Strings.parsedHTML)
            ListViewFooter(view)
        } else {
            ListViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ListItemViewHolder, position: Int)
    {
        when (holder)
        {
            is MainListItemAdapter.ListViewHolder -> run {
                // A null image or title empties the view, so a recycled row keeps nothing of the
                // item it last showed.
                holder.listItemImage.loadImage(mItemsList[position].image)

                holder.listItemTitle.setText(mItemsList[position].title)

                // The position reported is the one this row was bound at, an index into
                // mItemsList.
                holder.itemView.setOnClickListener {
                    listItemClickListener.onItemClicked(position)
                }
            }
            is MainListItemAdapter.ListViewFooter -> run {
                //Has no content/design
            }
        }
    }

    override fun getItemCount(): Int {
        // The footer takes one position beyond the items, so it shows even when the list is empty:
        // zero items give a count of one.
        return if (addCopyrightFooter) mItemsList.size + 1 else mItemsList.size
    }

    class ListViewHolder internal constructor(view: View) : ListItemViewHolder(view) {
        internal val container: RelativeLayout = view.findViewById(R.id.container)
        internal val listItemImage: ImageView = view.findViewById(R.id.listItemImage)
        internal val listItemTitle: TextView = view.findViewById(R.id.listItemTitle)
    }

    class ListViewFooter internal constructor(view: View) : ListItemViewHolder(view)

    /**
     * Common base so one adapter type can hold both the item row and the footer holders.
     */
    abstract class ListItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
