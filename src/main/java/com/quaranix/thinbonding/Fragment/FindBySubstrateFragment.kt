/*
 * Shows the parent substrates as a three-column grid and turns a tap on a cell into a call to
 * selectionAction with the substrate at that position. onCreateView inflates the layout, gets a
 * view model scoped to this fragment, and passes each list the view model emits to the adapter for
 * as long as the view lifecycle lasts. Taps come back through onItemClicked, which indexes
 * currentModels on that same view model.
 */
package com.quaranix.thinbonding.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.quaranix.thinbonding.Adapter.GridImageItemAdapter
import com.quaranix.thinbonding.Model.ViewModel.FindBySubstrateViewModel
import com.quaranix.thinbonding.Model.swagger.database.models.SubstrateEntity
import com.quaranix.thinbonding.myapplication.R

import kotlinx.android.synthetic.main.fragment_product_infos.view.*

/**
 * Grid of the parent substrates; a tapped cell hands its substrate to selectionAction.
 */
open class FindBySubstrateFragment : Fragment(), GridImageItemAdapter.GridImageItemListener {

    companion object {
        /**
         * Creates a grid with no selectionAction; the caller must set one before taps have any
         * effect.
         */
        internal fun newParentSubstratesInstance() = FindBySubstrateFragment()
    }

    // While this is null, taps are ignored.
    internal var selectionAction: ((SubstrateEntity) -> Unit)? = null

    // Set only in onCreateView, so onItemClicked must not run before the view exists, or reading
    // this lateinit throws.
    internal lateinit var viewModel: FindBySubstrateViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_product_infos, container, false)
        viewModel = ViewModelProviders.of(this).get(FindBySubstrateViewModel::class.java)

        val adapter = GridImageItemAdapter(this)
        rootView.ulSpecsRecyclerView.layoutManager = GridLayoutManager(activity, 3)
        rootView.ulSpecsRecyclerView.adapter = adapter
        viewModel.getSubstrateList().observe(viewLifecycleOwner, Observer { adapter.add(it) })

        return rootView
    }

    // currentModels is in the order of the cells or rows.
    override fun onItemClicked(position: Int) {
        // getOrNull and the safe calls make a tap do nothing when currentModels is still null or
        // the position is past its end, instead of throwing.
        viewModel.currentModels?.getOrNull(position)?.let { selectionAction?.invoke(it) }
    }
}
