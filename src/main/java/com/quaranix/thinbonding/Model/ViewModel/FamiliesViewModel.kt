package com.quaranix.thinbonding.Model.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.quaranix.thinbonding.Model.FamilyListItem

class FamiliesViewModel(application: Application): AndroidViewModel(application) {

    /**
     * Each read builds a new LiveData, so keep the returned instance rather than reading again.
     */
    internal val FamiliesViewModelType.data: MutableLiveData<ArrayList<FamilyListItem>>
        get() = makeMutableData()

}
