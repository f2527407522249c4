/*
 * Wraps a copy of any collection in a new MutableLiveData whose value is already set, so the first
 * observer gets the list at once.
 */
package com.quaranix.thinbonding.Model.ViewModel

import androidx.lifecycle.MutableLiveData

class LiveDataFactory<T> {
    companion object {
        /**
         * Returns a mutable live data given a collection.
         */
        fun <T> create(collection: Collection<T>): MutableLiveData<ArrayList<T>> {
            val ret: MutableLiveData<ArrayList<T>> = MutableLiveData()
            ret.value = ArrayList(collection)
            return ret
        }
    }
}
