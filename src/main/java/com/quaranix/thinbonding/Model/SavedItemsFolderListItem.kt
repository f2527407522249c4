/*
 * Row model for one folder in the saved-items list, holding its display texts and the folder
 * itself.
 */
package com.quaranix.thinbonding.Model

import com.quaranix.thinbonding.View.extensions.TextType

class SavedItemsFolderListItem(
    val folderName: TextType,
    val numberOfItemsText: TextType,
    val folder: SavedItemsFolderEntity
) : SavedItemsListItem()
