/*
 * Keeps the saved-item folders as LiveData. fetchData turns each stored folder into a row showing
 * its name and saved-item count. updateData stores that list in currentData, which data reads
 * directly.
 */
package com.quaranix.thinbonding.Model.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.quaranix.thinbonding.Adapter.FolderListItem
import com.quaranix.thinbonding.Model.SavedItemsFolderEntity
import com.quaranix.thinbonding.View.extensions.TextType

class AvailableFoldersViewModel(application: Application): AndroidViewModel(application) {

    private val currentData = MutableLiveData<List<FolderListItem>>()

    /**
     * Returns an empty list until updateData has set a value, so callers never get null.
     */
    internal val data: List<FolderListItem>
        get() = currentData.value ?: listOf()

    private fun updateData() {
        val data = fetchData()
        // Setting value directly means updateData, and so liveData and addFolder, must run on the
        // main thread.
        currentData.value = data
    }

    // Refreshes the folder list before handing out the live data
    internal val liveData: MutableLiveData<List<FolderListItem>>
        get() {
            updateData()
            return currentData
        }

    fun addFolder(name: String) {

        // An empty name is ignored: no folder is created and the list is not refreshed.
        if (name.isEmpty()) return

        SavedItemsFolderEntity.addNewFolder(name)

        updateData()
    }

    private fun fetchData(): List<FolderListItem> {

        // Sorting by id gives a stable order; for example, ids 3, 1, 2 are listed as 1, 2, 3.
        val models = SavedItemsFolderEntity.entityBox.all.sortedBy {
            it.id
        }

        return models.map {
            FolderListItem(
                TextType.from(it.folderName),
                TextType.from(it.savedItems.size.toString()),
                it
            )
        }
    }
}
