/*
 * Shows the subtypes of one parent substrate as a single-column text list, and reuses the
 * inherited onItemClicked to hand a tapped row's substrate to selectionAction. The parent uuid
 * travels in the fragment arguments, so the fragment manager restores it when the fragment is
 * recreated. onCreateView looks the parent up, asks the view model for its children, and passes
 * each emitted list's titles to the text adapter. Because taps index the view model's
 * currentModels, the rows must stay in the order of that list.
 */
package com.quaranix.thinbonding.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.quaranix.thinbonding.Adapter.TextOnlyListAdapter
import com.quaranix.thinbonding.Model.ViewModel.FindBySubstrateViewModel
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.itemForUUID
import com.quaranix.thinbonding.Model.swagger.database.models.SubstrateEntity
import com.quaranix.thinbonding.View.extensions.TextType
import com.quaranix.thinbonding.myapplication.R

import kotlinx.android.synthetic.main.fragment_product_infos.view.*

/**
 * List of the subtypes of the parent substrate whose uuid is in the arguments; a tapped row hands
 * its substrate to selectionAction.
 */
class FindBySubstrateListFragment : FindBySubstrateFragment(), TextOnlyListAdapter.ListItemClickListener {

    companion object {
        private const val PARENT_UUID_PARAM = "PARENT_UUID_PARAM"

        /**
         * Stores the uuid under PARENT_UUID_PARAM. A fragment built without this factory has no
         * arguments, so null is passed to itemForUUID.
         */
        internal fun newSubtypesInstance(parentUuid: String) = FindBySubstrateListFragment().apply {
            arguments = Bundle().apply { putString(PARENT_UUID_PARAM, parentUuid) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_product_infos, container, false)
        // The parent's onCreateView is not called, so this line is the only place this class sets
        // the inherited lateinit viewModel.
        viewModel = ViewModelProviders.of(this).get(FindBySubstrateViewModel::class.java)

        val adapter = TextOnlyListAdapter(this)
        rootView.ulSpecsRecyclerView.layoutManager = LinearLayoutManager(activity)
        rootView.ulSpecsRecyclerView.adapter = adapter
        val parent = SubstrateEntity.itemForUUID(arguments?.getString(PARENT_UUID_PARAM))
        // A substrate without a title still gets a row with empty text, so row n still matches
        // item n of the list that onItemClicked reads.
        viewModel.getSubstrateChildrenList(parent).observe(viewLifecycleOwner, Observer { items ->
            adapter.addListItem(items.map { it.title ?: TextType.from("") })
        })

        return rootView
    }
}
