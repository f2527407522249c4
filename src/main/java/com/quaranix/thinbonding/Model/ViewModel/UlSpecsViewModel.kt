package com.quaranix.thinbonding.Model.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.quaranix.thinbonding.Model.GridImageItem

class UlSpecsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Delegates to the type; this view model keeps no state of its own.
     */
    internal fun getData(type: UlSpecsViewModelType): MutableLiveData<ArrayList<GridImageItem>> = type.makeMutableData()
}
