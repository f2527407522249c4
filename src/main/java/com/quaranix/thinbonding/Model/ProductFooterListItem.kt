/*
 * Footer entry with no data, itself a MutableLiveData whose value type is ProductDetailItem.
 */
package com.quaranix.thinbonding.Model

import androidx.lifecycle.MutableLiveData

class ProductFooterListItem : MutableLiveData<ProductDetailItem>()
