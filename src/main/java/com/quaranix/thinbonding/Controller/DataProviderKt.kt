@file:JvmName("DataProviderKt")

package com.quaranix.thinbonding.Controller

import com.quaranix.thinbonding.Model.GridImageItem
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.entityBox
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryInfoEntity
import com.quaranix.thinbonding.Model.swagger.database.models.SubstrateEntity
import com.quaranix.thinbonding.View.extensions.ImageType
import com.quaranix.thinbonding.View.extensions.TextType

fun IndustryInfoEntity.asGridImageItem () : GridImageItem{
    return GridImageItem(
        TextType.fromOptional(name),
        ImageType.from(imageIconUrl)
    )
}

// Substrates without a parent, sorted by name
fun SubstrateEntity.Companion.allParents(): Collection<SubstrateEntity> =
    entityBox.all.filter { it.isParentless() }.sortedBy { it.name }

/**
 * True when the parent relation has no target; these substrates are the top-level entries.
 */
fun SubstrateEntity.isParentless() = parent.isNull

fun IndustryInfoEntity.isParentless() = parent.isNull

fun SubstrateEntity.asGridImageItem(): GridImageItem =
    GridImageItem(
        TextType.fromOptional(this.name),
        ImageType.from(this.imageIconUrl)
    )

/**
 * True for an empty collection.
 */
fun IndustryInfoEntity.Companion.areAllParentless(entities: Collection<IndustryInfoEntity>): Boolean =
    entities.all { it.isParentless() }

/**
 * False for an empty collection or when no entity has children.
 */
fun IndustryInfoEntity.Companion.hasChildren(entities: Collection<IndustryInfoEntity>): Boolean =
    entities.any { it.children.isNotEmpty() }
