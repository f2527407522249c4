@file:JvmName("SavedItemsViewModelKt")

package com.quaranix.thinbonding.Model.ViewModel

import android.annotation.SuppressLint
import android.graphics.Color

import com.quaranix.thinbonding.Model.SavedItemsFolderEntity
import com.quaranix.thinbonding.Model.SavedItemsFolderListItem
import com.quaranix.thinbonding.Model.SavedItemsListItem
import com.quaranix.thinbonding.Model.SavedItemsProductListItem
import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity
import com.quaranix.thinbonding.View.extensions.TextType

/**
 * The count shows saved items only; subfolders are not counted.
 */
fun SavedItemsFolderEntity.asSavedListItem(): SavedItemsListItem = SavedItemsFolderListItem(
    TextType.from(folderName),
    TextType.from(savedItems.size.toString()),
    this
)

/**
 * Only the first family is shown and sets the accent color. Its color must be hex digits without
 * '#', or parseColor throws IllegalArgumentException. A missing thickness leaves the caliper label
 * ending in a space.
 */
@SuppressLint("Range")
fun ProductEntity.asSavedListItem(): SavedItemsListItem = SavedItemsProductListItem(
    Color.parseColor("#AAAAAA"),
    TextType.from(if (families.firstOrNull() != null)
        "Family: ${families.first().name}"
    else {
        "No Family"
    }),
    TextType.from(code),
    TextType.from(productDescrip ?: "--"),
    TextType.from(adhesionFoam ?: "--"),
    TextType.from(adhesionLsePlastic ?: "--"),
    TextType.from(adhesionHsePlastic ?: "--"),
    TextType.from(adhesionMetal ?: "--"),
    TextType.from("ADHESIVE CALIPER ${thicknessTotal ?: ""}"),
    Color.parseColor("#" + (families.firstOrNull()?.color ?: "AAAAAA")),
    this
)
