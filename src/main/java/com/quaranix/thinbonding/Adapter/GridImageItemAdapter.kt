/*
 * Shows a grid of image cells, each loading its item's image and, when the item asks for it, a
 * title over the graphic. The owner hands in a whole list through add, which makes every cell bind
 * again, and a tap on a cell goes back to the listener as that cell's position.
 */
package com.quaranix.thinbonding.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quaranix.thinbonding.Model.GridImageItem
import com.quaranix.thinbonding.View.extensions.loadImage
import com.quaranix.thinbonding.View.extensions.setText
import com.quaranix.thinbonding.myapplication.R

class GridImageItemAdapter(private val gridImageItemClickListener: GridImageItemListener) : RecyclerView.Adapter<GridImageItemAdapter.GridItemViewHolder>()
{
    interface GridImageItemListener
    {
        fun onItemClicked(position: Int)
    }

    private var mGridImageItemList: List<GridImageItem> = ArrayList()

    /**
     * The adapter keeps the caller's list itself, not a copy, and notifyDataSetChanged makes every
     * visible cell bind again.
     */
    internal fun add(models: ArrayList<GridImageItem>) {
        mGridImageItemList = models
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridItemViewHolder
    {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.grid_cell_image_item, parent, false)
        return GridItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: GridItemViewHolder, position: Int)
    {
        holder.gridItemImage.loadImage(mGridImageItemList[position].image)

        // Title visibility is set on both branches because holders are reused; INVISIBLE, not
        // GONE, keeps the title's space so all cells keep one layout.
        if (!mGridImageItemList[position].showTextOverGraphics) {
            holder.gridItemTitle.visibility = View.INVISIBLE
        } else {
            holder.gridItemTitle.visibility = View.VISIBLE
            holder.gridItemTitle.setText(mGridImageItemList[position].title)
        }

        holder.itemView.setOnClickListener {
            gridImageItemClickListener.onItemClicked(position)
        }
    }

    override fun getItemCount(): Int {
        return mGridImageItemList.size
    }

    inner class GridItemViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        internal var gridItemImage: ImageView = view.findViewById(R.id.gridItemImage)
        internal var gridItemTitle: TextView = view.findViewById(R.id.gridItemTitle)
    }
}
