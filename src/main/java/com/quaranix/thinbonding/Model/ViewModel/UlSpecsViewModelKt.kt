package com.quaranix.thinbonding.Model.ViewModel

import com.quaranix.thinbonding.Model.GridImageItem
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryInfoEntity
import com.quaranix.thinbonding.View.extensions.ImageType
import com.quaranix.thinbonding.View.extensions.TextType

/**
 * A null showsTextOverGraphics becomes false, and the name is passed to fromOptional as is.
 */
fun IndustryInfoEntity.asGridImageItem() =
    GridImageItem(
        title = TextType.fromOptional(name),
        image = ImageType.from(imageIconUrl),
        showTextOverGraphics = showsTextOverGraphics ?: false
    )
