/*
 * Turns substrate entities from DataProvider into grid items inside a new MutableLiveData. It also
 * keeps the entity list behind the most recent grid in currentModels, in the same order as the
 * grid items.
 */
package com.quaranix.thinbonding.Model.ViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.quaranix.thinbonding.Controller.DataProvider
import com.quaranix.thinbonding.Controller.asGridImageItem
import com.quaranix.thinbonding.Model.GridImageItem
import com.quaranix.thinbonding.Model.swagger.database.models.SubstrateEntity

class FindBySubstrateViewModel(application: Application): AndroidViewModel(application) {
    internal var currentModels: List<SubstrateEntity>? = emptyList()

    internal fun getSubstrateList(): MutableLiveData<ArrayList<GridImageItem>> {
        return setupWithItems(DataProvider.substrateParentList)
    }

    internal fun getSubstrateChildrenList(parent: SubstrateEntity?): MutableLiveData<ArrayList<GridImageItem>> {
        // When DataProvider has no children list for the parent, it returns null, and that becomes
        // an empty list. The result is an empty grid, and currentModels is cleared.
        return setupWithItems(DataProvider.getSubstrateChildrenList(parent) ?: emptyList())
    }

    internal fun setupWithItems(items: List<SubstrateEntity>): MutableLiveData<ArrayList<GridImageItem>> {
        val ret: MutableLiveData<ArrayList<GridImageItem>> = MutableLiveData()
        ret.value = ArrayList(items.map { substrate ->
            substrate.asGridImageItem()
        })
        // currentModels is replaced on every call, so it always describes the last grid built;
        // earlier LiveData objects are never updated.
        currentModels = items
        return ret
    }
}
