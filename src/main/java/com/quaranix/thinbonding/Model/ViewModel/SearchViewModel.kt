/*
 * Holds the current search text and filter, reruns a name search in the database whenever either
 * one changes, and publishes the results through currentData. Setting searchString or searchOption
 * to a new value calls updateData. updateData clears the list when the text is empty; otherwise it
 * queries on a background thread and posts the result back on the main thread. getData picks which
 * of the three entity queries to run, and each query returns a title Header followed by its
 * matches.
 */
package com.quaranix.thinbonding.Model.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.quaranix.thinbonding.Model.swagger.database.infrastructure.entityBox
import com.quaranix.thinbonding.Model.swagger.database.models.FamilyEntity
import com.quaranix.thinbonding.Model.swagger.database.models.FamilyEntity_
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryInfoEntity
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryInfoEntity_
import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity
import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity_
import com.pawegio.kandroid.runAsync
import com.pawegio.kandroid.runOnUiThread

class SearchViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Observed by the view. It holds Header entries, each followed by its matches, or an empty
     * list when the search text is empty.
     */
    internal val currentData = MutableLiveData<List<SearchModel>>()

    private var currentSearchString = ""
    private var currentSearchOption = SearchOption.ALL

    var searchString: String
        get() = currentSearchString
        set(value) {
            // An equal value is ignored, so setting the same text again does not start another
            // query.
            if (value != currentSearchString) {
                currentSearchString = value
                updateData()
            }
        }

    var searchOption: SearchOption
        get() = currentSearchOption
        set(value) {
            if (value != currentSearchOption) {
                currentSearchOption = value
                updateData()
            }
        }

    private fun updateData() {
        // Empty text skips the database and clears the list at once.
        if (currentSearchString.isEmpty()) {
            currentData.value = listOf()
            return
        }

        // The query runs off the main thread; LiveData.value must be set on the main thread, hence
        // runOnUiThread. A result whose search has changed meanwhile is dropped.
        val query = currentSearchString
        val option = currentSearchOption
        runAsync {
            val newData = getData(query, option)
            runOnUiThread {
                if (query == currentSearchString && option == currentSearchOption) {
                    currentData.value = newData
                }
            }
        }
    }

    /**
     * For ALL, the sections are joined in the order products, families, industry. Each section
     * keeps its Header even when nothing matches, so a search with no hits under ALL still yields
     * three Headers and no entries.
     */
    private fun getData(searchString: String, searchOption: SearchOption): List<SearchModel> = when (searchOption) {
        SearchOption.ALL -> {
            getProducts(searchString) + getFamilies(searchString) + getCategories(searchString)
        }
        SearchOption.PRODUCTS -> {
            getProducts(searchString)
        }
        SearchOption.FAMILIES -> {
            getFamilies(searchString)
        }
        SearchOption.INDUSTRY -> {
            getCategories(searchString)
        }
    }

    private fun getProducts(searchString: String): List<SearchModel> {

        val box = ProductEntity.entityBox

        // Finds names that contain the text anywhere, not only at the start.
        val list = box.query().contains(ProductEntity_.name, searchString).build().find()
        val mapped = list.map { SearchModel.Product(it) }
        return listOf(SearchModel.Header("Products")) + mapped
    }

    private fun getFamilies(searchString: String): List<SearchModel> {

        val box = FamilyEntity.entityBox

        val list = box.query().contains(FamilyEntity_.name, searchString).build().find()
        val mapped = list.map { SearchModel.Family(it) }
        return listOf(SearchModel.Header("Families")) + mapped

    }

    private fun getCategories(searchString: String): List<SearchModel> {

        val box = IndustryInfoEntity.entityBox

        val list = box.query().contains(IndustryInfoEntity_.name, searchString).build().find()
        val mapped = list.map { SearchModel.Category(it) }
        return listOf(SearchModel.Header("Industry/Specifications")) + mapped
    }
}
