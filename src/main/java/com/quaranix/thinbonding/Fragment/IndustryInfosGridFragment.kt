/*
 * Shows a three-column image grid for one UlSpecsViewModelType and forwards taps to the host.
 * newInstance puts the type into the arguments, and onCreate reads it back. onCreateView then
 * builds the grid and, only if a type was found, observes the ViewModel's data for it. Clicks pass
 * from the adapter to this fragment and on to the host, but only while the host implements
 * GridItemClickListener.
 */
package com.quaranix.thinbonding.Fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quaranix.thinbonding.Adapter.GridImageItemAdapter
import com.quaranix.thinbonding.Model.GridImageItem
import com.quaranix.thinbonding.Model.ViewModel.UlSpecsViewModel
import com.quaranix.thinbonding.Model.ViewModel.UlSpecsViewModelType
import com.quaranix.thinbonding.myapplication.R

import java.util.ArrayList

import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.fragment_product_infos.view.*

/**
 * A simple [Fragment] subclass.
 *
 */
class IndustryInfosGridFragment : Fragment(), GridImageItemAdapter.GridImageItemListener {

    companion object
    {
        private const val TRANSFER_DATA_PARAM = "TRANSFER_DATA_PARAM"

        // Wraps the type so it can go into a Bundle as a Parcelable.
        @Parcelize
        private data class TransferData(val modelType: UlSpecsViewModelType) : Parcelable

        // Keeping the type in the arguments, not in a field, lets the framework restore it when it
        // recreates the fragment.
        internal fun newInstance(modelType: UlSpecsViewModelType): IndustryInfosGridFragment {
            val bundle = makeBundle(modelType)
            val fragment: IndustryInfosGridFragment = IndustryInfosGridFragment()
            fragment.setArguments(bundle)
            return fragment
        }

        private fun makeBundle(modelType: UlSpecsViewModelType): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(TRANSFER_DATA_PARAM, TransferData(modelType))
            return bundle
        }

        private fun modelFromBundle(bundle: Bundle): TransferData? {
            // The safe cast yields null when the key is absent or holds another Parcelable type.
            return bundle.getParcelable<Parcelable>(TRANSFER_DATA_PARAM) as? TransferData
        }
    }

    private lateinit var viewModel: UlSpecsViewModel

    // Stays null without arguments, and then no data is observed and the grid stays empty.
    internal var model: UlSpecsViewModelType? = null

    interface GridItemClickListener {
        fun onItemClicked(position:Int)
    }
    private var listener: GridItemClickListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            model = modelFromBundle(it)?.modelType
        }
    }
    private var adapter: GridImageItemAdapter? = null
    private lateinit var layoutManager: GridLayoutManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_product_infos, container, false)

        viewModel = ViewModelProviders.of(this).get(UlSpecsViewModel::class.java)

        adapter = GridImageItemAdapter(this)

        // The span count of 3 must match the decoration's spanCount below, or the column offsets
        // are computed for the wrong columns.
        layoutManager = GridLayoutManager(activity, 3)

        rootView.ulSpecsRecyclerView.layoutManager = layoutManager
        rootView.ulSpecsRecyclerView.addItemDecoration(GridSpacingItemDecoration(3, 5, false))

        rootView.ulSpecsRecyclerView.adapter = adapter

        model?.let {
            viewModel.getData(it).observe(
                viewLifecycleOwner,
                Observer<ArrayList<GridImageItem>> { galleryItems ->
                    galleryItems?.let {
                        // Each emission's list is handed to the adapter's add.
                        adapter?.add(it)
                    }
                })
        }

        return rootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host doesn't implement the interface, listener stays null and clicks are dropped.
        if (context is GridItemClickListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing it on detach stops the fragment from holding the old host.
        listener = null
    }

    override fun onItemClicked(position: Int) {
        listener?.onItemClicked(position)
    }

    inner class GridSpacingItemDecoration : RecyclerView.ItemDecoration {

        private var spanCount = 0
        private var spacing = 0
        private var includeEdge = false

        constructor(spanCount: Int, spacing: Int, includeEdge: Boolean) {
            this.spanCount = spanCount
            this.spacing = spacing
            this.includeEdge = includeEdge
        }

        /**
         * Integer division splits the gaps so that adjacent items together add up to spacing. With
         * spanCount 3, spacing 5 and includeEdge false, column 0 gets left 0 and right 4, column 1
         * gets 1 and 2, and column 2 gets 3 and 0. That gives inner gaps of 5 and no outer margin.
         * With includeEdge true, the columns get 5/1, 4/3 and 2/5, so the outer edges also get 5.
         * Top spacing skips the first row unless edges are included.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view) // item position
            val column = position % spanCount // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount

                if (position < spanCount) { // top edge
                    outRect.top = spacing
                }
                outRect.bottom = spacing // item bottom
            } else {
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (position >= spanCount) {
                    outRect.top = spacing // item top
                }
            }
        }
    }

}
