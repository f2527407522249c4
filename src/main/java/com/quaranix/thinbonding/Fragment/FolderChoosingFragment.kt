/*
 * Shows a dialog listing folders from AvailableFoldersViewModel and hands the tapped folder to a
 * caller-supplied callback. The ViewModel's liveData feeds the adapter, and adapter clicks come
 * back through onItemClicked, which reads the matching entity from the ViewModel's data. A nested
 * text prompt lets the user add a folder through the ViewModel. The new folder then reaches the
 * list through the same observer.
 */
package com.quaranix.thinbonding.Fragment

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.quaranix.thinbonding.Adapter.FolderListAdapter
import com.quaranix.thinbonding.Adapter.FolderListItem
import com.quaranix.thinbonding.Model.SavedItemsFolderEntity
import com.quaranix.thinbonding.Model.ViewModel.AvailableFoldersViewModel
import com.quaranix.thinbonding.myapplication.R

import kotlinx.android.synthetic.main.fragment_folder_choosing.view.*

class FolderChoosingFragment : DialogFragment() , FolderListAdapter.ClickListener {

    companion object {
        /**
         * The callback is set as a plain field, not put in the arguments bundle, so it exists only
         * on this instance.
         */
        fun newInstance(selectionAction: (SavedItemsFolderEntity) -> Unit): FolderChoosingFragment {
            val fragment = FolderChoosingFragment()
            fragment.selectionAction = selectionAction
            return fragment
        }
    }

    var selectionAction:((SavedItemsFolderEntity) -> Unit)? = null
    var viewModel: AvailableFoldersViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val rootView = inflater.inflate(R.layout.fragment_folder_choosing, container, false)
        // Scoped to this fragment, so the ViewModel lives as long as the dialog and survives
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(AvailableFoldersViewModel::class.java)

        val adapter = FolderListAdapter(this)
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        val dividerItemDecoration =
            DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)

        rootView.recycler_view.addItemDecoration(dividerItemDecoration)
        rootView.recycler_view.layoutManager = linearLayoutManager
        rootView.recycler_view.adapter = adapter

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed. Each emission
        // passes the whole current list to the adapter.
        viewModel?.liveData?.observe(
            viewLifecycleOwner,
            Observer<List<FolderListItem>> { folders ->
                adapter.addListItem(folders!!)
            })

        rootView.folderChoosingCancelButton.setOnClickListener {
            cancelButtonClicked(it)
        }
        rootView.folderChoosingAddFolderButton.setOnClickListener {
            addFolderClicked(it)
        }
        return rootView
    }

    fun cancelButtonClicked(view: View) {
        dismiss()
    }

    // The text field is single-line plain text. OK passes the entered string as is to addFolder,
    // and this dialog stays open behind the prompt.
    fun addFolderClicked(view: View) {
        activity?.also { activity ->
            val input = EditText(activity)

            input.inputType = InputType.TYPE_CLASS_TEXT

            AlertDialog.Builder(activity)
                .setTitle("Add New Folder")
                .setView(input)
                .setPositiveButton("OK") { dialog, which ->
                    viewModel?.addFolder(input.text.toString())
                    dialog.dismiss()
                }
                .setNegativeButton("Cancel") { dialog, which -> dialog.dismiss() }
                .show()
        }

    }

    // setCanceledOnTouchOutside(false) keeps outside taps from closing the dialog. requestFeature
    // only works before the window gets its content, which is why it runs here and not in
    // onCreateView.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }


    // The dialog closes on every click, even when no callback is set.
    override fun onItemClicked(position: Int) {
        // The position indexes viewModel.data, so that list must have the same order as the
        // adapter's. For example, position 2 selects the third folder's entity.
        viewModel?.data?.let { folders ->
            folders[position].folder.let { selectedFolder ->
                selectionAction?.invoke(selectedFolder)
            }
        }

        dismiss()
    }
}
