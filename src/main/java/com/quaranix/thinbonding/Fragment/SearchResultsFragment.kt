/*
 * Lists search results from the activity-scoped SearchViewModel and opens a detail screen when a
 * result is tapped. onCreateView wires a vertical RecyclerView to a SearchAdapter and observes
 * currentData, handing each non-null list to the adapter. Taps come back through onItemClicked,
 * which chooses the target activity by the SearchModel subtype.
 */
package com.quaranix.thinbonding.Fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.thinbonding.Activity.FamiliesActivity
import com.quaranix.thinbonding.Activity.ProductActivity
import com.quaranix.thinbonding.Adapter.SearchAdapter
import com.quaranix.thinbonding.Model.ViewModel.MainListViewModelType
import com.quaranix.thinbonding.Model.ViewModel.SearchModel
import com.quaranix.thinbonding.Model.ViewModel.SearchViewModel
import com.quaranix.thinbonding.myapplication.R
import com.peejweej.ezandroidtransitionanimations.TransitionAnimationOption
import com.peejweej.ezandroidtransitionanimations.startActivity
import kotlinx.android.parcel.Parcelize

class SearchResultsFragment : Fragment(), SearchAdapter.SearchAdapterOnClickListener {

    private lateinit var viewModel: SearchViewModel
    private lateinit var layoutManager: LinearLayoutManager
    private var listAdapter: SearchAdapter? = null

    interface ListItemClickListener {
        fun onItemClicked(position: Int)
    }

    companion object {
        private const val TRANSFER_DATA_PARAM = "TRANSFER_DATA_PARAM"

        internal fun newInstance(): SearchResultsFragment {
            return SearchResultsFragment()
        }

        @Parcelize
        private data class TransferData(val modelType: MainListViewModelType, val showFooter: Boolean) : Parcelable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_main_list, container, false)
        activity?.let {
            // Scoping to the activity means any other component that gets SearchViewModel from the
            // same activity shares this currentData.
            viewModel = ViewModelProviders.of(it).get(SearchViewModel::class.java)
        }
        listAdapter = SearchAdapter(this)
        layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        root.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager
        root.findViewById<RecyclerView>(R.id.recycler_view).adapter = listAdapter

        // The observer follows the view lifecycle, so it is removed when the view is destroyed.
        viewModel.currentData.observe(viewLifecycleOwner, Observer { data ->
            data?.also { listData ->
                listAdapter?.updateList(listData)
            }
        })
        return root
    }

    override fun onItemClicked(position: Int, chosenItem: SearchModel?) {
        // Clicks that arrive while the fragment is detached are ignored.
        val activity = activity ?: return
        if (chosenItem != null) {
            // Family and Category results both open FamiliesActivity. Any other subtype yields a
            // null intent, so the click does nothing.
            val intent = when (chosenItem) {
                is SearchModel.Product -> ProductActivity.makeIntent(activity, chosenItem.content)
                is SearchModel.Family -> FamiliesActivity.makeIntent(activity, chosenItem.content)
                is SearchModel.Category -> FamiliesActivity.makeIntent(activity, chosenItem.content)
                else -> null
            }
            intent?.let {
                startActivity(it, TransitionAnimationOption.HORIZONTAL)
            }
        }
    }
}
