/*
 * Holds one folder row's label and item count as TextType, with the folder entity it stands for.
 */
package com.quaranix.thinbonding.Adapter

import com.quaranix.thinbonding.Model.SavedItemsFolderEntity
import com.quaranix.thinbonding.View.extensions.TextType

data class FolderListItem(
    val text: TextType,
    val numberOfItems: TextType,
    val folder: SavedItemsFolderEntity
)
