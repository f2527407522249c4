package com.quaranix.thinbonding.Model.ViewModel

import com.quaranix.thinbonding.Model.ListItem
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryInfoEntity
import com.quaranix.thinbonding.View.extensions.ImageType
import com.quaranix.thinbonding.View.extensions.TextType

/**
 * name goes through fromOptional, and imageGroupBackground becomes the list picture.
 */
fun IndustryInfoEntity.asListItem(): ListItem {
    return ListItem(
            title = TextType.fromOptional(name),
            image = ImageType.from(imageGroupBackground)
    )
}
