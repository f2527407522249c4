/*
 * Builds the market-and-applications grid for one industry category. It looks up the category in
 * DataProvider, gets that category's sorted industry infos, and maps each one to a grid item in a
 * new MutableLiveData. The entity list is kept in currentModels in the same order as the grid
 * items.
 */
package com.quaranix.thinbonding.Model.ViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.quaranix.thinbonding.Controller.DataProvider
import com.quaranix.thinbonding.Controller.asGridImageItem
import com.quaranix.thinbonding.Model.GridImageItem
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryInfoEntity

class MarketAndApplicationsViewModel(application: Application): AndroidViewModel(application) {
    internal var currentModels: List<IndustryInfoEntity>? = emptyList()

    internal fun getMarketAndApplicationsList(categoryPosition: Int): MutableLiveData<ArrayList<GridImageItem>> {
        val industryCategories = DataProvider.industryCategories
        // The category is read from industryCategories at categoryPosition, and only that
        // category's sorted industry infos reach setupWithItems.
        return setupWithItems(DataProvider.getIndustryInfoSortedList(industryCategories[categoryPosition]))
    }

    internal fun setupWithItems(items: List<IndustryInfoEntity>): MutableLiveData<ArrayList<GridImageItem>> {
        val ret: MutableLiveData<ArrayList<GridImageItem>> = MutableLiveData()
        ret.value = ArrayList(items.map { industryInfo ->
            industryInfo.asGridImageItem()
        })
        // Set on every call, so currentModels always matches the last grid returned; earlier
        // LiveData objects keep their own lists.
        currentModels = items
        return ret
    }
}
