/*
 * Shows the contents of one saved-items folder as a vertical list and handles the user's actions
 * on its rows. The folder arrives as a Parcelable in the fragment arguments, built by newInstance.
 * onCreate reads it back into model and attaches it to SavedItemsFolderEntity.entityBox.
 * onCreateView observes the activity-scoped SavedItemsViewModel for that folder and pushes each
 * list into the adapter. onResume and every delete or move end in updateViews, which attaches the
 * folder again and asks the view model to reload it.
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
import com.quaranix.thinbonding.Activity.ProductActivity
import com.quaranix.thinbonding.Activity.SavedItemActions
import com.quaranix.thinbonding.Activity.SavedProductsActivity
import com.quaranix.thinbonding.Adapter.SavedItemsAdapter
import com.quaranix.thinbonding.Main.AppContext
import com.quaranix.thinbonding.Model.SavedItemsFolderEntity
import com.quaranix.thinbonding.Model.SavedItemsFolderListItem
import com.quaranix.thinbonding.Model.SavedItemsListItem
import com.quaranix.thinbonding.Model.SavedItemsProductListItem
import com.quaranix.thinbonding.Model.ViewModel.SavedItemsViewModel
import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity
import com.quaranix.thinbonding.myapplication.R
import com.peejweej.ezandroidtransitionanimations.TransitionAnimationOption
import com.peejweej.ezandroidtransitionanimations.startActivity

class SavedItemsFragment : Fragment(), SavedItemsAdapter.ClickListener {
    private lateinit var layoutManager: LinearLayoutManager
    private var listAdapter: SavedItemsAdapter? = null
    private lateinit var viewModel: SavedItemsViewModel
    /**
     * Stays null when the fragment has no arguments or the stored value is not a
     * SavedItemsFolderEntity; then no data is observed and updateViews does nothing.
     */
    internal var model: SavedItemsFolderEntity? = null

    companion object {
        private const val TRANSFER_DATA_PARAM = "TRANSFER_DATA_PARAM"

        /**
         * Use this factory rather than the constructor so that the folder survives fragment
         * re-creation through the arguments Bundle.
         */
        internal fun newInstance(type: SavedItemsFolderEntity): SavedItemsFragment {
            val fragment = SavedItemsFragment()
            val bundle = makeBundle(type)
            fragment.arguments = bundle
            return fragment
        }

        private fun makeBundle(modelType: SavedItemsFolderEntity): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(TRANSFER_DATA_PARAM, modelType)
            return bundle
        }

        private fun modelFromBundle(bundle: Bundle): SavedItemsFolderEntity? {
            // The safe cast yields null instead of throwing when the stored Parcelable has another
            // type.
            return bundle.getParcelable<Parcelable>(TRANSFER_DATA_PARAM) as? SavedItemsFolderEntity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            model = modelFromBundle(it)
            SavedItemsFolderEntity.entityBox.attach(model)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_saved_items, container, false)
        // The view model is scoped to the host activity, so every fragment of that activity gets
        // the same instance; the !! throws if the fragment is not attached.
        viewModel = ViewModelProviders.of(activity!!).get(SavedItemsViewModel::class.java)
        listAdapter = SavedItemsAdapter(this)
        layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        root.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager
        root.findViewById<RecyclerView>(R.id.recycler_view).adapter = listAdapter

        model?.also {
            // Bound to viewLifecycleOwner so the observer is dropped when the view is destroyed
            // and re-added on the next onCreateView; null emissions are ignored.
            viewModel.getData(it).observe(viewLifecycleOwner, Observer { data ->
                data?.also { listData ->
                    listAdapter?.updateList(listData)
                }
            })
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        updateViews()
    }

    private fun updateViews() {
        // The non-null local shadows the field and returns early when no folder was supplied.
        val model : SavedItemsFolderEntity = model ?: return
        SavedItemsFolderEntity.entityBox.attach(model)
        viewModel.updateData(model)
    }

    override fun onItemClicked(
        position: Int,
        chosenItem: SavedItemsListItem?,
        actionToPerform: SavedItemActions
    ) {
        if (chosenItem == null) {
            return
        }
        // FOLDER_SELECTION, PRODUCT_SELECTION and DELETE_PRODUCT use hard casts and throw
        // ClassCastException on a mismatched item type, while MOVE_TO_FOLDER and DELETE_FOLDER use
        // safe casts and skip such items.
        when (actionToPerform) {
            SavedItemActions.FOLDER_SELECTION -> {
                navigateToFolder((chosenItem as SavedItemsFolderListItem).folder)
            }
            SavedItemActions.PRODUCT_SELECTION -> {
                navigateToProduct((chosenItem as SavedItemsProductListItem).product)
            }
            SavedItemActions.DELETE_PRODUCT -> {
                deleteProduct((chosenItem as SavedItemsProductListItem).product)
            }
            SavedItemActions.MOVE_TO_FOLDER -> {
                moveToFolder(chosenItem)
            }
            SavedItemActions.DELETE_FOLDER -> {
                (chosenItem as? SavedItemsFolderListItem)?.folder?.also {
                    deleteFolder(it)
                }
            }
        }
    }

    private fun moveToFolder(chosenItem: SavedItemsListItem?) {
        (chosenItem as? SavedItemsProductListItem)?.also {
            showFolderPickerToSave(it.product)
        }
    }

    private fun saveProduct(product: ProductEntity, folder: SavedItemsFolderEntity) {
        folder.addProduct(product)
        updateViews()
    }

    private fun showFolderPickerToSave(product: ProductEntity) {
        // The callback receives the folder the user picked. It first removes the product from its
        // current saved folder and then adds it to the picked one, so the list is refreshed twice.
        val fragment = FolderChoosingFragment.newInstance {
            deleteProduct(product)
            saveProduct(product, it)
        }
        fragment.show(childFragmentManager, "FolderChoosingFragment")
    }

    private fun deleteProduct(product: ProductEntity) {
        // When the product has no saved folder, nothing is removed, but the view is still
        // refreshed.
        SavedItemsFolderEntity.savedFolderForProduct(product)?.removeProduct(product)
        updateViews()
    }

    private fun deleteFolder(folder: SavedItemsFolderEntity) {
        folder.delete()
        updateViews()
    }

    private fun navigateToFolder(folder: SavedItemsFolderEntity) {
        // The intent is built from AppContext.context, not from the fragment's activity.
        startActivity(
            SavedProductsActivity.makeFolderIntent(AppContext.context, folder),
            TransitionAnimationOption.HORIZONTAL
        )
    }

    private fun navigateToProduct(product: ProductEntity) {
        startActivity(
            ProductActivity.makeIntent(AppContext.context, product),
            TransitionAnimationOption.HORIZONTAL
        )
    }
}
