/*
 * Builds the row list for one saved-items folder and republishes it through LiveData when the
 * folder changes or a folder is added. updateData records the folder as current and rebuilds from
 * it, so addFolder and canAddFolder depend on a folder having been set first. The extension
 * functions at the end turn folders and products into their row items.
 */
package com.quaranix.thinbonding.Model.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.quaranix.thinbonding.Model.SavedItemsEmptyListItem
import com.quaranix.thinbonding.Model.SavedItemsFolderEntity
import com.quaranix.thinbonding.Model.SavedItemsHeaderListItem
import com.quaranix.thinbonding.Model.SavedItemsListItem
import android.annotation.SuppressLint
import android.graphics.Color
import com.quaranix.thinbonding.Model.SavedItemsFolderListItem
import com.quaranix.thinbonding.Model.SavedItemsProductListItem
import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity
import com.quaranix.thinbonding.View.extensions.TextType

class SavedItemsViewModel(application: Application) : AndroidViewModel(application) {

    var currentFolder: SavedItemsFolderEntity? = null

    private val data = MutableLiveData<List<SavedItemsListItem>>()

    internal fun getData(folder: SavedItemsFolderEntity): MutableLiveData<List<SavedItemsListItem>> {
        updateData(folder)
        return this.data
    }

    /**
     * False when no folder is open; otherwise true only while the depth is below the limit, so
     * depth 1 under a limit of 2 allows adding.
     */
    val canAddFolder: Boolean get() {
        return this.currentFolder?.run{subFolderDepth < SavedItemsFolderEntity.MAX_SUB_FOLDER_DEPTH} ?: false
    }

    private fun updateData() {
        currentFolder?.let {
            updateData(it)
        }
    }

    fun updateData(folder: SavedItemsFolderEntity) {
        currentFolder = folder
        this.data.value = makeData()
        this.data.postValue(this.data.value)
    }

    fun addFolder(name: String) {
        // An empty name is ignored; after adding, the list is rebuilt only if a folder is open.
        if (name.isEmpty()) return
        SavedItemsFolderEntity.addNewFolder(name)
        updateData()
    }

    private fun makeData(): List<SavedItemsListItem> {
        // With no current folder this yields an empty list, which also gets no empty-state item,
        // since only size 1 triggers it; otherwise the order is header, subfolders, then saved
        // products.
        val data = currentFolder?.let { currentFolder ->
            currentFolder.children.reset()
            currentFolder.savedItems.reset()
            listOf(SavedItemsHeaderListItem()) +
                    currentFolder.children.map {
                        it.asSavedListItem()
                    } +
                    currentFolder.savedItems.map {
                        it.asSavedListItem()
                    }

        } ?: listOf()
        // Only the header is present: append the empty-state item
        return if (data.size == 1) {
            data + listOf(SavedItemsEmptyListItem())
        } else data
    }

}

fun SavedItemsFolderEntity.asSavedListItem(): SavedItemsListItem = SavedItemsFolderListItem(
    TextType.from(folderName),
    TextType.from(savedItems.size.toString()),
    this
)

@SuppressLint("Range")
fun ProductEntity.asSavedListItem(): SavedItemsListItem = SavedItemsProductListItem(
    Color.parseColor("#AAAAAA"),
    TextType.from(if (families.firstOrNull() != null)
        "Family: ${families.first().name}"
    else {
        "No Family"
    }),
    TextType.from(code),
    TextType.from(productDescrip ?: "--"),
    TextType.from(adhesionFoam ?: "--"),
    TextType.from(adhesionLsePlastic ?: "--"),
    TextType.from(adhesionHsePlastic ?: "--"),
    TextType.from(adhesionMetal ?: "--"),
    TextType.from("ADHESIVE CALIPER ${thicknessTotal ?: ""}"),
    Color.parseColor("#" + (families.firstOrNull()?.color ?: "AAAAAA")),
    this
)
