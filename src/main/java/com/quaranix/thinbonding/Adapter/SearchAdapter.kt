/*
 * Shows mixed search results, where each SearchModel kind (header, product, family, category) gets
 * its own row layout and holder. The layout id returned by getItemViewType doubles as the view
 * type, onCreateViewHolder maps it back to a holder class, and onBindViewHolder fills the holder
 * with content drawn from the model. Any tapped row, headers included, hands its position and
 * model to the listener.
 */
package com.quaranix.thinbonding.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quaranix.thinbonding.Model.ViewModel.SearchModel
import com.quaranix.thinbonding.myapplication.R

class SearchAdapter(private val clickListener: SearchAdapterOnClickListener) : RecyclerView.Adapter<SearchViewHolder>()
{
    interface SearchAdapterOnClickListener
    {
        fun onItemClicked(position: Int, chosenItem: SearchModel?)
    }

    private var itemsList: List<SearchModel> = listOf()

    internal fun updateList(itemList: List<SearchModel>)
    {
        itemsList = itemList
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int
    {
        val model = itemsList[position]
        // This when has no else, so it compiles only because these four cases cover every
        // SearchModel kind.
        return when (model)
        {
            is SearchModel.Header -> R.layout.row_search_header
            is SearchModel.Product -> R.layout.row_product
            is SearchModel.Family -> R.layout.row_family_header
            is SearchModel.Category -> R.layout.row_text_only
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder
    {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return when (viewType)
        {
            R.layout.row_search_header -> SearchHeaderViewHolder(view)
            R.layout.row_product -> SearchProductViewHolder(view)
            R.layout.row_family_header -> SearchFamilyViewHolder(view)
            R.layout.row_text_only -> SearchCategoryViewHolder(view)
            else -> SearchCategoryViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int)
    {
        val listItem = itemsList[position]
        // Each branch updates only when the holder type matches the model, which holds as long as
        // getItemViewType and onCreateViewHolder pair the same layouts; a mismatch leaves the row
        // unfilled.
        if (listItem is SearchModel.Header) {
            if (holder is SearchHeaderViewHolder) {
                holder.update(listItem.content)
            }
        } else if (listItem is SearchModel.Product) {
            if (holder is SearchProductViewHolder) {
                holder.update(listItem.asListItem())
            }
        } else if (listItem is SearchModel.Family) {
            if (holder is SearchFamilyViewHolder) {
                holder.update(listItem.asListItem())
            }
        } else if (listItem is SearchModel.Category) {
            if (holder is SearchCategoryViewHolder) {
                holder.update(listItem.name())
            }
        }

        holder.itemView.setOnClickListener { clickListener.onItemClicked(position, listItem) }
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }
}
