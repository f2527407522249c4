/*
 * Gives list rows to a screen by passing the request to the MainListViewModelType it receives. It
 * also turns an industry info entity into a ListItem with a title and an image.
 */
package com.quaranix.thinbonding.Model.ViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.quaranix.thinbonding.Model.ListItem
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryInfoEntity
import com.quaranix.thinbonding.View.extensions.ImageType
import com.quaranix.thinbonding.View.extensions.TextType

class MainListViewModel(application: Application) : AndroidViewModel(application) {

    internal fun getList(type: MainListViewModelType): MutableLiveData<ArrayList<ListItem>> =
            type.makeMutableData()
}

/**
 * The title is built with TextType.fromOptional from name, and the image is built from
 * imageGroupBackground.
 */
fun IndustryInfoEntity.asListItem(): ListItem {
    return ListItem(
            title = TextType.fromOptional(name),
            image = ImageType.from(imageGroupBackground)
    )
}
