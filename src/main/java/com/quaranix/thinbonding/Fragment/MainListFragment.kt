/*
 * Shows a vertical list of items for one MainListViewModelType in a RecyclerView and passes item
 * clicks on to the hosting activity. The model type and footer flag are stored in the fragment
 * arguments as a Parcelable: newInstance writes them and onCreate reads them back. Without those
 * arguments, nothing is ever observed. onCreateView builds the adapter with the footer flag and
 * subscribes it to the view model's LiveData for that type. The host listener is held from
 * onAttach until onDetach.
 */
package com.quaranix.thinbonding.Fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.thinbonding.Adapter.MainListItemAdapter
import com.quaranix.thinbonding.Model.ListItem
import com.quaranix.thinbonding.Model.ViewModel.MainListViewModel
import com.quaranix.thinbonding.Model.ViewModel.MainListViewModelType
import com.quaranix.thinbonding.myapplication.R
import java.util.ArrayList
import kotlinx.android.parcel.Parcelize

/**
 * A simple [Fragment] subclass.
 * Use the [MainListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MainListFragment : Fragment(), MainListItemAdapter.ListItemClickListener {
    private lateinit var mMainListViewModel: MainListViewModel
    private var mListItemAdapter: MainListItemAdapter? = null
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    private var listener: ListItemClickListener? = null
    private var model: MainListViewModelType? = null
    private var showFooter: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments are missing or hold no TransferData, model stays null and showFooter
        // stays false, so onCreateView subscribes to nothing and the list stays empty.
        arguments?.let {
            modelFromBundle(it)?.let { data ->
                showFooter = data.showFooter
                model = data.modelType
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_main_list, container, false)

        // Scoping the view model to this fragment keeps it alive across configuration changes, so
        // a recreated view reuses the same instance.
        mMainListViewModel = ViewModelProviders.of(this).get(MainListViewModel::class.java)
        // This relies on onCreate having already run, because showFooter must be read from the
        // arguments before the adapter is built.
        mListItemAdapter = MainListItemAdapter(this, showFooter)
        mLinearLayoutManager = LinearLayoutManager(activity)
        mLinearLayoutManager.orientation = RecyclerView.VERTICAL

        root.findViewById<RecyclerView>(R.id.recycler_view)
            .addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        root.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = mLinearLayoutManager
        root.findViewById<RecyclerView>(R.id.recycler_view).adapter = mListItemAdapter
        // Create the Observer which updates the UI.
        this.model?.let { modelType ->
            mMainListViewModel.getList(modelType).observe(viewLifecycleOwner, object: Observer<ArrayList<ListItem>> {
                override fun onChanged(list: ArrayList<ListItem>?) {
                    // Each emission passes the whole list to the adapter.
                    mListItemAdapter!!.addListItem(list!!)
                }
            })
        }

        return root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing at attach time makes a host that cannot receive clicks show up immediately,
        // instead of at the first click.
        if (context is ListItemClickListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * The position from the adapter is passed to the host unchanged.
     */
    override fun onItemClicked(position: Int) {
        listener!!.onItemClicked(position)
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    interface ListItemClickListener {
        fun onItemClicked(position: Int)
    }

    companion object {
        private const val TRANSFER_DATA_PARAM = "TRANSFER_DATA_PARAM"

        /**
         * Only this factory supplies the arguments that onCreate needs. showFooter defaults to
         * false, so the adapter is built without a footer.
         */
        internal fun newInstance(modelType: MainListViewModelType, showFooter: Boolean = false): MainListFragment {
            val bundle = makeBundle(modelType, showFooter)
            val fragment = MainListFragment()
            fragment.arguments = bundle
            return fragment
        }

        private fun makeBundle(modelType: MainListViewModelType, showFooter: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(TRANSFER_DATA_PARAM, TransferData(modelType, showFooter))
            return bundle
        }

        private fun modelFromBundle(bundle: Bundle): TransferData? {
            // The safe cast gives null when the key is absent or holds a different Parcelable
            // type.
            return bundle.getParcelable<Parcelable>(TRANSFER_DATA_PARAM) as? TransferData
        }

        @Parcelize
        private data class TransferData(
            val modelType: MainListViewModelType,
            val showFooter: Boolean
        ): Parcelable
    }
}
