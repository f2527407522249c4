package com.quaranix.thinbonding.Model.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.quaranix.thinbonding.Controller.DataProvider
import com.quaranix.thinbonding.Model.BriefListItem

import java.util.ArrayList

class SubUlSpecsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Hands back the LiveData from DataProvider, so observers see whatever DataProvider posts to
     * it.
     */
    internal fun  getSubUlSpecsList(tag: Int): MutableLiveData<ArrayList<BriefListItem>> {
        return DataProvider.briefUlSpecsList;
    }

}
