package com.quaranix.thinbonding.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quaranix.thinbonding.Main.Constants
import com.quaranix.thinbonding.View.extensions.TextType
import com.quaranix.thinbonding.View.extensions.setText
import com.quaranix.thinbonding.myapplication.R

/**
 *
 * A drop-in Simple text based RecycleView adapter
 *
 */
class TextOnlyListAdapter(
    private val listItemClickListener: ListItemClickListener,
    var addCopyrightFooter: Boolean = false
) : RecyclerView.Adapter<TextOnlyListAdapter.ListItemViewHolder>() {

  private var mItemsList: List<TextType> = emptyList()

  interface ListItemClickListener {
    fun onItemClicked(position: Int)
  }

  abstract class ListItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

  class ListViewHolder(view: View) : ListItemViewHolder(view) {
    internal val listItemTitle: TextView = view.findViewById(R.id.textOnlyListItemTextView)
  }

  class ListViewFooter(view: View) : ListItemViewHolder(view) {
  }

  /**
   * Replaces the whole list rather than appending; notifyDataSetChanged rebinds every visible row.
   */
  internal fun addListItem(itemList: List<TextType>) {
    mItemsList = itemList
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
    if (viewType == R.layout.row_copyright) {
      // The footer text is set once here because onBindViewHolder skips footers.
      view.findViewById<TextView>(R.id.disclaimerText).setText(Constants.Strings.parsedHTML)
      return ListViewFooter(view)
    }
    return ListViewHolder(view)
  }

  override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) {
    if (holder is ListViewHolder) {
      holder.listItemTitle.setText(mItemsList[position])
      holder.itemView.setOnClickListener { listItemClickListener.onItemClicked(position) }
    }
  }

  override fun getItemCount(): Int {
    // With 3 items and the footer on, this gives 4 rows, and the footer sits at position 3.
    return mItemsList.size + (if (addCopyrightFooter) 1 else 0)
  }

  override fun getItemViewType(position: Int): Int {
    // The footer is the extra row after the last item.
    return if (addCopyrightFooter && position == mItemsList.size) R.layout.row_copyright else R.layout.row_text_only
  }
}
