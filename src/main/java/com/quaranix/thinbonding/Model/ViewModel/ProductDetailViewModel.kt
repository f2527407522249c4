package com.quaranix.thinbonding.Model.ViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.quaranix.thinbonding.Model.ProductDetailItem

class ProductDetailViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The result depends only on type, and each call builds fresh live data.
     */
    internal fun getData(type: ProductDetailViewModelType): MutableLiveData<ProductDetailItem> =
            type.makeMutableData()
}
