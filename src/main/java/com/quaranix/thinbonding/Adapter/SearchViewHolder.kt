/*
 * Common base type for the search result row holders.
 */
package com.quaranix.thinbonding.Adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view)
