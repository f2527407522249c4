/*
 * Shows a list of family items for one FamiliesViewModelType and a button that opens that type's
 * PDF. newInstance stores the type in the arguments bundle, and onCreate reads it back.
 * onCreateView wires the RecyclerView to FamiliesAdapter and observes the type's data, passing
 * each non-null list to the adapter. Product clicks go to the host only if it implements
 * FamiliesFragmentListener. onResume sets the PDF button's label, visibility and click handler
 * each time the fragment resumes.
 */
package com.quaranix.thinbonding.Fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quaranix.thinbonding.Activity.PDFViewerActivity
import com.quaranix.thinbonding.Adapter.FamiliesAdapter
import com.quaranix.thinbonding.Model.FamilyListItem
import com.quaranix.thinbonding.Model.FamilyProductListItem
import com.quaranix.thinbonding.Model.ViewModel.FamiliesViewModel
import com.quaranix.thinbonding.Model.ViewModel.FamiliesViewModelType
import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity
import com.quaranix.thinbonding.myapplication.R
import com.peejweej.ezandroidtransitionanimations.TransitionAnimationOption
import com.peejweej.ezandroidtransitionanimations.startActivity

class FamiliesFragment : Fragment(), FamiliesAdapter.FamiliesClickListener {

    private lateinit var viewModel: FamiliesViewModel
    private var listener: FamiliesFragmentListener? = null

    private var listAdapter: FamiliesAdapter? = null
    /**
     * Stays null when there are no arguments or the stored parcelable is another type; then no
     * data is observed and the PDF button stays hidden.
     */
    internal var modelType: FamiliesViewModelType? = null

    interface FamiliesFragmentListener {
        fun onItemSelection(item: ProductEntity)
    }

    private lateinit var layoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments ?.let {
            modelType = modelFromBundle(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_families, container, false)

        // Scoped to this fragment, so the same view model is returned after configuration changes.
        viewModel = ViewModelProviders.of(this).get(FamiliesViewModel::class.java)

        listAdapter = FamiliesAdapter(this)

        layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        root.findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        root.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager
        root.findViewById<RecyclerView>(R.id.recycler_view).adapter = listAdapter

        modelType?.let {
            // The data is looked up inside the view model's scope. Observing with
            // viewLifecycleOwner ends updates when the view is destroyed, so a recreated view does
            // not stack observers. Null emissions are skipped and the adapter keeps its last list.
            with(viewModel) { it.data }.observe(viewLifecycleOwner, Observer { value ->
                value ?.let {
                    listAdapter?.updateList(it)
                }
            })
        }
        return root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the interface, listener stays null and item clicks are
        // dropped.
        if (context is FamiliesFragmentListener) {
            this.listener = context
        }
    }

    override fun onResume() {
        super.onResume()

        // Starts hidden; for example, a type whose pdf is null leaves the button GONE.
        var visibility = View.GONE
        val pdfEntity = modelType ?.pdf

        modelType?.let {
            pdfEntity?.let {
                requireView().findViewById<Button>(R.id.familiesPDFButton).text = "PDF: " + it.title
                visibility = View.VISIBLE
            }
        }

        requireView().findViewById<Button>(R.id.familiesPDFButton).visibility = visibility
        // Set again on every resume; openPDF checks pdf itself, so a tap does nothing when it is
        // null.
        requireView().findViewById<Button>(R.id.familiesPDFButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                openPDF()
            }
        })
    }

    fun openPDF() {
        modelType ?.pdf ?.let {
            // Uses the transitions library's startActivity extension with a vertical animation.
            startActivity(PDFViewerActivity.makeIntent(requireContext(), it), TransitionAnimationOption.VERTICAL)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment no longer holds the host after detaching.
        listener = null
    }

    override fun onItemClicked(position: Int, item: FamilyListItem?) {
        item ?.let {
            // Only product rows with a non-null product are forwarded; other item kinds are
            // ignored.
            if (it is FamilyProductListItem) {
                it.product ?.let { product ->
                    listener?.onItemSelection(product)
                }
            }
        }
    }

    companion object {
        private const val TRANSFER_DATA_PARAM = "TRANSFER_DATA_PARAM"

        private fun makeBundle(modelType : FamiliesViewModelType) : Bundle {
            val args = Bundle()
            args.putParcelable(TRANSFER_DATA_PARAM, modelType)
            return args
        }

        private fun modelFromBundle(bundle: Bundle) : FamiliesViewModelType? {
            // The safe cast gives null for a missing key or a parcelable of another type.
            return bundle.getParcelable<Parcelable>(TRANSFER_DATA_PARAM) as? FamiliesViewModelType
        }

        /**
         * Passing the type through arguments lets the framework restore it when it recreates the
         * fragment.
         */
        internal fun newInstance(type: FamiliesViewModelType) : FamiliesFragment {
            val args = makeBundle(type)
            val fragment = FamiliesFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
