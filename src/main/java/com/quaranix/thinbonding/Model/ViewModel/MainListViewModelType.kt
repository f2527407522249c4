/*
 * Describes, as a parcelable sealed type, which list a MainListViewModel shows, and builds that
 * list's LiveData. HomeScreen carries no data and returns DataProvider's homeMenuList.
 * IndustryInfos carries its entities and maps each one to a ListItem inside a new LiveData on
 * every call.
 */
package com.quaranix.thinbonding.Model.ViewModel

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.quaranix.thinbonding.Controller.DataProvider
import com.quaranix.thinbonding.Model.ListItem
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryInfoEntity
import kotlinx.android.parcel.Parcelize

sealed class MainListViewModelType : Parcelable {

    abstract fun makeMutableData(): MutableLiveData<ArrayList<ListItem>>
    /**
     * Declared as Any so each subclass can narrow it; HomeScreen uses Unit.
     */
    abstract val content: Any

    @Parcelize
    data class HomeScreen(override val content: Unit) : MainListViewModelType() {

        override fun makeMutableData(): MutableLiveData<ArrayList<ListItem>> {
            // Returns DataProvider's homeMenuList itself instead of building a new LiveData.
            return DataProvider.homeMenuList
        }
    }

    @Parcelize
    data class IndustryInfos(override val content: List<IndustryInfoEntity>) : MainListViewModelType() {

        override fun makeMutableData(): MutableLiveData<ArrayList<ListItem>> {
            return LiveDataFactory.create(this.content.map { entity: IndustryInfoEntity ->
                entity.asListItem()
            })
        }

    }
}
