package com.quaranix.thinbonding.Model.ViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.quaranix.thinbonding.Model.ListItem

class MainListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each call builds fresh live data from type; nothing is cached here.
     */
    internal fun getList(type: MainListViewModelType): MutableLiveData<ArrayList<ListItem>> =
            type.makeMutableData()
}
