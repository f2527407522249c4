package com.quaranix.thinbonding.Model.swagger.database.infrastructure

import com.quaranix.thinbonding.Model.swagger.database.models.FamilyEntity
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryCategoryEntity
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryInfoEntity
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryInfoGroupingEntity
import com.quaranix.thinbonding.Model.swagger.database.models.MatchEntity
import com.quaranix.thinbonding.Model.swagger.database.models.PdfInfoEntity
import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity
import com.quaranix.thinbonding.Model.swagger.database.models.RecommendationEntity
import com.quaranix.thinbonding.Model.swagger.database.models.SubstrateEntity
import com.quaranix.thinbonding.Model.swagger.models.Family
import com.quaranix.thinbonding.Model.swagger.models.IndustryCategory
import com.quaranix.thinbonding.Model.swagger.models.IndustryInfo
import com.quaranix.thinbonding.Model.swagger.models.IndustryInfoGrouping
import com.quaranix.thinbonding.Model.swagger.models.Match
import com.quaranix.thinbonding.Model.swagger.models.PdfInfo
import com.quaranix.thinbonding.Model.swagger.models.Product
import com.quaranix.thinbonding.Model.swagger.models.Recommendation
import com.quaranix.thinbonding.Model.swagger.models.Substrate
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.relation.ToMany

/**
 * This is a convenience function for the problem of removing all relations.
 * Example usage would be:
 *
 * val entity = getMyEntity()
 * entity.toManyRelation.removeAllItems()
 */
fun ToMany<*>.removeAllItems() {
    // Removing through a snapshot keeps the removal off the collection being iterated, instead of
    // passing the relation into its own removeAll. The cast is needed because a star-projected
    // ToMany accepts no element type, so removeAll cannot be called on it directly. An empty
    // relation is left as it is.
    val copyOfRelationList = this.toList()
    (this as MutableCollection<Any?>).removeAll(copyOfRelationList)
}



// MARK: - Product

fun ProductEntity.Companion.makeOrUpdateEntities(items: List<Product>, box: Box<ProductEntity> = entityBox) {
    // This takes a snapshot of all stored entities keyed by uuid. If two stored entities share a
    // uuid, the later one wins and the earlier is never updated. Stored entities whose uuid is
    // absent from items are left untouched, not deleted.
    val existingEntityMap = box.all.associateBy(ProductEntity::uuid)

    // For example, if the store holds A and B and items hold A' and C, then A is updated in place
    // from A', C is created and B stays as it was. Two items sharing a uuid that is not yet stored
    // each create a new entity, because the map is not refreshed during the loop.
    val updatedEntities = items.map { baseModel ->
        when (val matchingEntity = existingEntityMap[baseModel.uuid]) {
            // If we don't have an entity for this UUID, then we want to convert the base model into a brand new entity
            null -> ProductEntity.addEntity(baseModel, box)

            // And if we already do, then we want to update it with the new info
            else -> matchingEntity.updateWith(baseModel)
        }
    }

    // New entities were already put once in addEntity, so this put writes the same objects again
    // along with the updated ones.
    box.put(updatedEntities)
}

/**
 * This builds a fresh entity on every call. makeOrUpdateEntities uses it only for uuids not
 * already stored; existing ones go through updateWith.
 */
fun Product.toEntity(): ProductEntity {
    return ProductEntity(
        uuid = uuid,
        name = name,
        productDescrip = productDescrip,
        applicationIdeas = applicationIdeas,
        code = code,
        thicknessTapeNoLiner  = thicknessTapeNoLiner,
        thicknessLiner = thicknessLiner,
        thicknessTotal = thicknessTotal,
        carrier = carrier,
        linerType = linerType,
        adhesionMetal = adhesionMetal,
        adhesionHsePlastic = adhesionHsePlastic,
        adhesionLsePlastic = adhesionLsePlastic,
        adhesionFoam = adhesionFoam,
        chemResistance = chemResistance,
        tempLowF = tempLowF,
        tempHighF = tempHighF,
        masterSize = masterSize,
        sortOrder = sortOrder,
        imageIconUrl = imageIconUrl,
        imageFullSizeUrl = imageFullSizeUrl,
        languageRegion = languageRegion,
        deletedOnServer = deletedOnServer,
        parentFamilyUuids = parentFamilyUuids,
        pdfUuids = pdfUuids,
        industryInfoGroupingUuids = industryInfoGroupingUuids,
        industryInfoUuids = industryInfoUuids,
        recommendationUuids = recommendationUuids,
    )
}

fun ProductEntity.Companion.addEntity(newValue: Product, box: Box<ProductEntity> = entityBox): ProductEntity {
    val newEntity = newValue.toEntity()
    // The entity is put immediately so it is stored before it is returned, even if the caller
    // never puts it again.
    box.put(newEntity)
    return newEntity
}

/**
 * This mutates the existing entity in place and returns it, so it can stand in the same expression
 * as addEntity. Nothing is stored until the caller puts the entity.
 */
fun ProductEntity.updateWith(model: Product): ProductEntity {
    uuid = model.uuid
    name = model.name
    productDescrip = model.productDescrip
    applicationIdeas = model.applicationIdeas
    code = model.code
    thicknessTapeNoLiner  = model.thicknessTapeNoLiner
    thicknessLiner = model.thicknessLiner
    thicknessTotal = model.thicknessTotal
    carrier = model.carrier
    linerType = model.linerType
    adhesionMetal = model.adhesionMetal
    adhesionHsePlastic = model.adhesionHsePlastic
    adhesionLsePlastic = model.adhesionLsePlastic
    adhesionFoam = model.adhesionFoam
    chemResistance = model.chemResistance
    tempLowF = model.tempLowF
    tempHighF = model.tempHighF
    masterSize = model.masterSize
    sortOrder = model.sortOrder
    imageIconUrl = model.imageIconUrl
    imageFullSizeUrl = model.imageFullSizeUrl
    languageRegion = model.languageRegion
    deletedOnServer = model.deletedOnServer
    parentFamilyUuids = model.parentFamilyUuids
    pdfUuids = model.pdfUuids

    return this
}

/**
 * The UUID list fields are returned as stored, not read from the live relations, so they reflect
 * the last model written rather than the links rebuilt by updateRelationshipsFromUUIDs.
 */
fun ProductEntity.toBasicModel() : Product {
    return Product(
        uuid = uuid,
        name = name,
        productDescrip = productDescrip,
        applicationIdeas = applicationIdeas,
        code = code,
        thicknessTapeNoLiner = thicknessTapeNoLiner,
        thicknessLiner = thicknessLiner,
        thicknessTotal = thicknessTotal,
        carrier = carrier,
        linerType = linerType,
        adhesionMetal = adhesionMetal,
        adhesionHsePlastic = adhesionHsePlastic,
        adhesionLsePlastic = adhesionLsePlastic,
        adhesionFoam = adhesionFoam,
        chemResistance = chemResistance,
        tempLowF = tempLowF,
        tempHighF = tempHighF,
        masterSize = masterSize,
        sortOrder = sortOrder,
        imageIconUrl = imageIconUrl,
        imageFullSizeUrl = imageFullSizeUrl,
        languageRegion = languageRegion,
        deletedOnServer = deletedOnServer,
        parentFamilyUuids = parentFamilyUuids,
        pdfUuids = pdfUuids,
        industryInfoGroupingUuids = industryInfoGroupingUuids,
        industryInfoUuids = industryInfoUuids,
        recommendationUuids = recommendationUuids,
    )
}

/**
 * This function assumes that a complete graph of entities exists in Objectbox, so
 * it will use the UUID properties to establish relationships.
 */
fun ProductEntity.Companion.updateRelationshipsFromUUIDs(store: BoxStore, ownBox: Box<ProductEntity> = entityBox) {
    // Step 1: Fetch the list of all that entity so it can be updated.
    val updatedEntityMap = ownBox.all.associateBy(ProductEntity::uuid)

    // Step 2: Fetch the list of all FamilyEntity entities so we can link them up.
    val familyBox: Box<FamilyEntity> = store.boxFor()
    // This is loaded once and reused for every product, so each UUID becomes a map lookup instead
    // of a query.
    val existingFamilyEntityMap = familyBox.all.associateBy(FamilyEntity::uuid)

    // Step 3: Remove all existing relations, each relation is determined by the UUIDs in the base model property list.
    for (eachFamilyEntity in existingFamilyEntityMap.values) {
        // Every family's product list is wiped here, not just the families the products name. A
        // link added from the family side survives this call only if some product lists that
        // family's UUID.
        eachFamilyEntity.relatedProducts.removeAllItems()
    }

    // Step 4: Build up the new relationships. For each updated entity, find the appropriate related entities, and add it to that entity's relationship.
    for (eachUpdatedEntity in updatedEntityMap) {
        // This is cleared even when nothing matches, so a product whose families are all gone ends
        // with an empty relation.
        eachUpdatedEntity.value.families.removeAllItems()
        // For example, parentFamilyUuids of ["f1", "f2", "x"], where only f1 and f2 are stored,
        // gives families = [f1, f2], and f1 and f2 each gain this product. The unknown "x" is
        // dropped by mapNotNull, and a UUID listed twice is passed through twice.
        val relatedEntities = eachUpdatedEntity.value.parentFamilyUuids.mapNotNull { existingFamilyEntityMap[it] }
        eachUpdatedEntity.value.families.addAll(relatedEntities)

        // Make sure the ProductEntity is added to the FamilyEntity
        for (expectedEntity in relatedEntities) {
            // Both ends are filled in memory so the later puts of the family box and the own box
            // write a matching pair. Without this, each family keeps the list emptied in Step 3.
            expectedEntity.relatedProducts.add(eachUpdatedEntity.value)
        }
    }

    // Make sure any relation changes are updated in objectbox.
    familyBox.put(existingFamilyEntityMap.values)



    // Step 2: Fetch the list of all PdfInfoEntity entities so we can link them up.
    val pdfBox: Box<PdfInfoEntity> = store.boxFor()
    val existingPdfEntityMap = pdfBox.all.associateBy(PdfInfoEntity::uuid)

    // Step 3: Remove all existing relations, each relation is determined by the UUIDs in the base model property list.
    for (eachPdfEntity in existingPdfEntityMap.values) {
        // Every PDF's product list is wiped, so only products' pdfUuids decide this link
        // afterwards.
        eachPdfEntity.products.removeAllItems()
    }

    // Step 4: Build up the new relationships. For each updated entity, find the appropriate related entities, and add it to that entity's relationship.
    for (eachUpdatedEntity in updatedEntityMap) {
        eachUpdatedEntity.value.pdfs.removeAllItems()

        // A null pdfUuids leaves pdfs empty after the clear above, the same as an empty list.
        eachUpdatedEntity.value.pdfUuids?.let {
            val relatedEntities = it.mapNotNull { pdfUuid ->
                existingPdfEntityMap[pdfUuid]
            }

            eachUpdatedEntity.value.pdfs.addAll(relatedEntities)

            // Make sure the ProductEntity is added to the PdfInfoEntity
            for (expectedEntity in relatedEntities) {
                expectedEntity.products.add(eachUpdatedEntity.value)
            }
        }

    }

    // Make sure any relation changes are updated in objectbox.
    pdfBox.put(existingPdfEntityMap.values)



    // The owning entities are put last, after every related box, carrying their rebuilt lists.
    ownBox.put(updatedEntityMap.values)
}



// MARK: - IndustryCategory

fun IndustryCategoryEntity.Companion.makeOrUpdateEntities(items: List<IndustryCategory>, box: Box<IndustryCategoryEntity> = entityBox) {
    val existingEntityMap = box.all.associateBy(IndustryCategoryEntity::uuid)

    val updatedEntities = items.map { baseModel ->
        when (val matchingEntity = existingEntityMap[baseModel.uuid]) {
            // If we don't have an entity for this UUID, then we want to convert the base model into a brand new entity
            null -> IndustryCategoryEntity.addEntity(baseModel, box)

            // And if we already do, then we want to update it with the new info
            else -> matchingEntity.updateWith(baseModel)
        }
    }

    box.put(updatedEntities)
}

fun IndustryCategory.toEntity(): IndustryCategoryEntity {
    return IndustryCategoryEntity(
        uuid = uuid,
        name = name,
        industryInfoObjects = industryInfoObjects,
        imageCellBackgroundUrl = imageCellBackgroundUrl,
        imageIconUrl = imageIconUrl,
        sortOrder = sortOrder,
        languageRegion = languageRegion,
        deletedOnServer = deletedOnServer,
    )
}

fun IndustryCategoryEntity.Companion.addEntity(newValue: IndustryCategory, box: Box<IndustryCategoryEntity> = entityBox): IndustryCategoryEntity {
    val newEntity = newValue.toEntity()
    box.put(newEntity)
    return newEntity
}

fun IndustryCategoryEntity.updateWith(model: IndustryCategory): IndustryCategoryEntity {
    uuid = model.uuid
    name = model.name
    industryInfoObjects = model.industryInfoObjects
    imageCellBackgroundUrl = model.imageCellBackgroundUrl
    imageIconUrl = model.imageIconUrl
    sortOrder = model.sortOrder
    languageRegion = model.languageRegion
    deletedOnServer = model.deletedOnServer

    return this
}

fun IndustryCategoryEntity.toBasicModel() : IndustryCategory {
    return IndustryCategory(
        uuid = uuid,
        name = name,
        industryInfoObjects = industryInfoObjects,
        imageCellBackgroundUrl = imageCellBackgroundUrl,
        imageIconUrl = imageIconUrl,
        sortOrder = sortOrder,
        languageRegion = languageRegion,
        deletedOnServer = deletedOnServer,
    )
}

/**
 * This function assumes that a complete graph of entities exists in Objectbox, so
 * it will use the UUID properties to establish relationships.
 */
fun IndustryCategoryEntity.Companion.updateRelationshipsFromUUIDs(store: BoxStore, ownBox: Box<IndustryCategoryEntity> = entityBox) {
    // Step 1: Fetch the list of all that entity so it can be updated.
    val updatedEntityMap = ownBox.all.associateBy(IndustryCategoryEntity::uuid)



    // This type owns no links itself. Its entities get their industry links from
    // IndustryInfoEntity's side, so this only re-puts the stored entities.
    ownBox.put(updatedEntityMap.values)
}



// MARK: - IndustryInfo

fun IndustryInfoEntity.Companion.makeOrUpdateEntities(items: List<IndustryInfo>, box: Box<IndustryInfoEntity> = entityBox) {
    val existingEntityMap = box.all.associateBy(IndustryInfoEntity::uuid)

    val updatedEntities = items.map { baseModel ->
        when (val matchingEntity = existingEntityMap[baseModel.uuid]) {
            // If we don't have an entity for this UUID, then we want to convert the base model into a brand new entity
            null -> IndustryInfoEntity.addEntity(baseModel, box)

            // And if we already do, then we want to update it with the new info
            else -> matchingEntity.updateWith(baseModel)
        }
    }

    box.put(updatedEntities)
}

fun IndustryInfo.toEntity(): IndustryInfoEntity {
    return IndustryInfoEntity(
        uuid = uuid,
        name = name,
        imageGroupBackground = imageGroupBackground,
        imageIconUrl = imageIconUrl,
        showsTextOverGraphics = showsTextOverGraphics,
        code = code,
        childrenUuids = childrenUuids,
        productFamilyUuids = productFamilyUuids,
        industryCategoryUuid = industryCategoryUuid,
        parentUuid = parentUuid,
        pdfUuids = pdfUuids,
        productUuids = productUuids,
        sortOrder = sortOrder,
        languageRegion = languageRegion,
        deletedOnServer = deletedOnServer,
        industryInfoGroupingUuids = industryInfoGroupingUuids,
    )
}

fun IndustryInfoEntity.Companion.addEntity(newValue: IndustryInfo, box: Box<IndustryInfoEntity> = entityBox): IndustryInfoEntity {
    val newEntity = newValue.toEntity()
    box.put(newEntity)
    return newEntity
}

fun IndustryInfoEntity.updateWith(model: IndustryInfo): IndustryInfoEntity {
    uuid = model.uuid
    name = model.name
    imageGroupBackground = model.imageGroupBackground
    imageIconUrl = model.imageIconUrl
    showsTextOverGraphics = model.showsTextOverGraphics
    code = model.code
    childrenUuids = model.childrenUuids
    productFamilyUuids = model.productFamilyUuids
    industryCategoryUuid = model.industryCategoryUuid
    parentUuid = model.parentUuid
    pdfUuids = model.pdfUuids
    productUuids = model.productUuids
    sortOrder = model.sortOrder
    languageRegion = model.languageRegion
    deletedOnServer = model.deletedOnServer

    return this
}

fun IndustryInfoEntity.toBasicModel() : IndustryInfo {
    return IndustryInfo(
        uuid = uuid,
        name = name,
        imageGroupBackground = imageGroupBackground,
        imageIconUrl = imageIconUrl,
        showsTextOverGraphics = showsTextOverGraphics,
        code = code,
        childrenUuids = childrenUuids,
        productFamilyUuids = productFamilyUuids,
        industryCategoryUuid = industryCategoryUuid,
        parentUuid = parentUuid,
        pdfUuids = pdfUuids,
        productUuids = productUuids,
        sortOrder = sortOrder,
        languageRegion = languageRegion,
        deletedOnServer = deletedOnServer,
        industryInfoGroupingUuids = industryInfoGroupingUuids,
    )
}

/**
 * This function assumes that a complete graph of entities exists in Objectbox, so
 * it will use the UUID properties to establish relationships.
 */
fun IndustryInfoEntity.Companion.updateRelationshipsFromUUIDs(store: BoxStore, ownBox: Box<IndustryInfoEntity> = entityBox) {
    // Step 1: Fetch the list of all that entity so it can be updated.
    val updatedEntityMap = ownBox.all.associateBy(IndustryInfoEntity::uuid)

    // Step 2: Fetch the list of all FamilyEntity entities so we can link them up.
    val familyBox: Box<FamilyEntity> = store.boxFor()
    val existingFamilyEntityMap = familyBox.all.associateBy(FamilyEntity::uuid)

    // Step 3: Remove all existing relations, each relation is determined by the UUIDs in the base model property list.
    for (eachFamilyEntity in existingFamilyEntityMap.values) {
        // Only this function rewrites the families' industryInfos lists, since FamilyEntity's side
        // touches pdfs and relatedProducts only.
        eachFamilyEntity.industryInfos.removeAllItems()
    }

    // Step 4: Build up the new relationships. For each updated entity, find the appropriate related entities, and add it to that entity's relationship.
    for (eachUpdatedEntity in updatedEntityMap) {
        // This is cleared even when productFamilyUuids is null, leaving no families.
        eachUpdatedEntity.value.families.removeAllItems()

        eachUpdatedEntity.value.productFamilyUuids?.let {
            val relatedEntities = it.mapNotNull { eachFamilyUuid ->
                existingFamilyEntityMap[eachFamilyUuid]
            }

            eachUpdatedEntity.value.families.addAll(relatedEntities)

            // Make sure the IndustryInfoEntity is added to the FamilyEntity
            for (expectedEntity in relatedEntities) {
                expectedEntity.industryInfos.add(eachUpdatedEntity.value)
            }
        }
    }

    // Make sure any relation changes are updated in objectbox.
    familyBox.put(existingFamilyEntityMap.values)



    // Step 2: Fetch the list of all IndustryCategoryEntity entities so we can link them up.
    val industryCategoryBox = store.boxFor<IndustryCategoryEntity>()
    val existingIndustryCategoryEntityMap = industryCategoryBox.all.associateBy(IndustryCategoryEntity::uuid)

    // Step 3: Build up the new relationships. For each updated entity, find the appropriate related entity, and set it as that entity's relationship target.
    for (eachUpdatedEntity in updatedEntityMap) {
        // A uuid that names no stored category makes setTarget receive null, which clears any
        // earlier category. This link is always recomputed, never kept.
        eachUpdatedEntity.value.industryCategoryUuid.let {
            val relatedEntity = existingIndustryCategoryEntityMap[it]

            // Targets are only set in memory here; they are written by the final ownBox.put.
            eachUpdatedEntity.value.industryCategory.setTarget(relatedEntity)
        }
    }


    // Step 2: Fetch the list of all IndustryInfoEntity entities so we can link them up.
    val industryInfoBox = store.boxFor<IndustryInfoEntity>()
    // Parents come from a second load of the same box, so each parent is a distinct instance from
    // its entry in updatedEntityMap. Only the link to it is set; nothing on the parent object is
    // changed.
    val existingIndustryInfoEntityMap = industryInfoBox.all.associateBy(IndustryInfoEntity::uuid)

    // Step 3: Build up the new relationships. For each updated entity, find the appropriate parent entity, and set it as that entity's relationship target.
    for (eachUpdatedEntity in updatedEntityMap) {
        eachUpdatedEntity.value.parentUuid.let {
            val relatedEntity = existingIndustryInfoEntityMap[it]

            // An entity whose parentUuid names no stored IndustryInfo, such as a top-level one,
            // gets its parent cleared.
            eachUpdatedEntity.value.parent.setTarget(relatedEntity)
        }
    }



    // Step 2: Fetch the list of all PdfInfoEntity entities so we can link them up.
    val pdfBox: Box<PdfInfoEntity> = store.boxFor()
    val existingPdfEntityMap = pdfBox.all.associateBy(PdfInfoEntity::uuid)

    // Step 3: Remove all existing relations, each relation is determined by the UUIDs in the base model property list.
    for (eachPdfEntity in existingPdfEntityMap.values) {
        // Every PDF's industry list is wiped and rebuilt from each IndustryInfo's pdfUuids.
        eachPdfEntity.industryInfos.removeAllItems()
    }

    // Step 4: Build up the new relationships. For each updated entity, find the appropriate related entities, and add it to that entity's relationship.
    for (eachUpdatedEntity in updatedEntityMap) {
        eachUpdatedEntity.value.pdfs.removeAllItems()

        eachUpdatedEntity.value.pdfUuids?.let {
            val relatedEntities = it.mapNotNull { pdfUuid ->
                existingPdfEntityMap[pdfUuid]
            }

            eachUpdatedEntity.value.pdfs.addAll(relatedEntities)

            // Make sure the IndustryInfoEntity is added to the PdfInfoEntity
            for (expectedEntity in relatedEntities) {
                expectedEntity.industryInfos.add(eachUpdatedEntity.value)
            }
        }

    }

    // Make sure any relation changes are updated in objectbox.
    pdfBox.put(existingPdfEntityMap.values)



    // Step 2: Fetch the list of all ProductEntity entities so we can link them up.
    val productBox: Box<ProductEntity> = store.boxFor()
    val existingProductEntityMap = productBox.all.associateBy(ProductEntity::uuid)

    // Step 3: Remove all existing relations, each relation is determined by the UUIDs in the base model property list.
    for (eachProductEntity in existingProductEntityMap.values) {
        // The products' industryInfos lists are rewritten only here, from each IndustryInfo's
        // productUuids.
        eachProductEntity.industryInfos.removeAllItems()
    }

    // Step 4: Build up the new relationships. For each updated entity, find the appropriate related entities, and add it to that entity's relationship.
    for (eachUpdatedEntity in updatedEntityMap) {
        // This is cleared even when productUuids is null, leaving no products.
        eachUpdatedEntity.value.products.removeAllItems()

        eachUpdatedEntity.value.productUuids?.let {
            val relatedEntities = it.mapNotNull { productUuid ->
                existingProductEntityMap[productUuid]
            }

            eachUpdatedEntity.value.products.addAll(relatedEntities)

            // Make sure the IndustryInfoEntity is added to the ProductEntity
            for (expectedEntity in relatedEntities) {
                expectedEntity.industryInfos.add(eachUpdatedEntity.value)
            }
        }

    }

    // Make sure any relation changes are updated in objectbox.
    productBox.put(existingProductEntityMap.values)



    // The own box is put last, carrying the rebuilt lists and the category and parent targets set
    // above.
    ownBox.put(updatedEntityMap.values)
}



// MARK: - IndustryInfoGrouping

fun IndustryInfoGroupingEntity.Companion.makeOrUpdateEntities(items: List<IndustryInfoGrouping>, box: Box<IndustryInfoGroupingEntity> = entityBox) {
    val existingEntityMap = box.all.associateBy(IndustryInfoGroupingEntity::uuid)

    val updatedEntities = items.map { baseModel ->
        when (val matchingEntity = existingEntityMap[baseModel.uuid]) {
            // If we don't have an entity for this UUID, then we want to convert the base model into a brand new entity
            null -> IndustryInfoGroupingEntity.addEntity(baseModel, box)

            // And if we already do, then we want to update it with the new info
            else -> matchingEntity.updateWith(baseModel)
        }
    }

    box.put(updatedEntities)
}

fun IndustryInfoGrouping.toEntity(): IndustryInfoGroupingEntity {
    return IndustryInfoGroupingEntity(
        uuid = uuid,
        name = name,
        productGroupingName = productGroupingName,
        sortOrder = sortOrder,
        industryInfoUuids = industryInfoUuids,
        productUuids = productUuids,
        languageRegion = languageRegion,
        deletedOnServer = deletedOnServer,
    )
}

fun IndustryInfoGroupingEntity.Companion.addEntity(newValue: IndustryInfoGrouping, box: Box<IndustryInfoGroupingEntity> = entityBox): IndustryInfoGroupingEntity {
    val newEntity = newValue.toEntity()
    box.put(newEntity)
    return newEntity
}

fun IndustryInfoGroupingEntity.updateWith(model: IndustryInfoGrouping): IndustryInfoGroupingEntity {
    uuid = model.uuid
    name = model.name
    productGroupingName = model.productGroupingName
    sortOrder = model.sortOrder
    industryInfoUuids = model.industryInfoUuids
    productUuids = model.productUuids
    languageRegion = model.languageRegion
    deletedOnServer = model.deletedOnServer

    return this
}

fun IndustryInfoGroupingEntity.toBasicModel() : IndustryInfoGrouping {
    return IndustryInfoGrouping(
        uuid = uuid,
        name = name,
        productGroupingName = productGroupingName,
        sortOrder = sortOrder,
        industryInfoUuids = industryInfoUuids,
        productUuids = productUuids,
        languageRegion = languageRegion,
        deletedOnServer = deletedOnServer,
    )
}

/**
 * This function assumes that a complete graph of entities exists in Objectbox, so
 * it will use the UUID properties to establish relationships.
 */
fun IndustryInfoGroupingEntity.Companion.updateRelationshipsFromUUIDs(store: BoxStore, ownBox: Box<IndustryInfoGroupingEntity> = entityBox) {
    // Step 1: Fetch the list of all that entity so it can be updated.
    val updatedEntityMap = ownBox.all.associateBy(IndustryInfoGroupingEntity::uuid)

    // Step 2: Fetch the list of all IndustryInfoEntity entities so we can link them up.
    val industryInfoBox: Box<IndustryInfoEntity> = store.boxFor()
    val existingIndustryInfoEntityMap = industryInfoBox.all.associateBy(IndustryInfoEntity::uuid)

    // Step 3: Remove all existing relations, each relation is determined by the UUIDs in the base model property list.
    for (eachIndustryInfoEntity in existingIndustryInfoEntityMap.values) {
        // Every IndustryInfo's grouping list is wiped, so each grouping's industryInfoUuids alone
        // decides this link afterwards.
        eachIndustryInfoEntity.industryInfoGroupings.removeAllItems()
    }

    // Step 4: Build up the new relationships. For each updated entity, find the appropriate related entities, and add it to that entity's relationship.
    for (eachUpdatedEntity in updatedEntityMap) {
        // This is cleared even when industryInfoUuids is null, leaving no industry infos.
        eachUpdatedEntity.value.industryInfos.removeAllItems()

        eachUpdatedEntity.value.industryInfoUuids?.let {
            val relatedEntities = it.mapNotNull { industryInfoUuid ->
                existingIndustryInfoEntityMap[industryInfoUuid]
            }

            eachUpdatedEntity.value.industryInfos.addAll(relatedEntities)

            // Make sure the IndustryInfoGroupingEntity is added to the IndustryInfoEntity
            for (expectedEntity in relatedEntities) {
                expectedEntity.industryInfoGroupings.add(eachUpdatedEntity.value)
            }
        }

    }

    // Make sure any relation changes are updated in objectbox.
    industryInfoBox.put(existingIndustryInfoEntityMap.values)



    // Step 2: Fetch the list of all ProductEntity entities so we can link them up.
    val productBox: Box<ProductEntity> = store.boxFor()
    val existingProductEntityMap = productBox.all.associateBy(ProductEntity::uuid)

    // Step 3: Remove all existing relations, each relation is determined by the UUIDs in the base model property list.
    for (eachProductEntity in existingProductEntityMap.values) {
        // The products' grouping lists are rewritten only here, from each grouping's productUuids.
        eachProductEntity.industryInfoGroupings.removeAllItems()
    }

    // Step 4: Build up the new relationships. For each updated entity, find the appropriate related entities, and add it to that entity's relationship.
    for (eachUpdatedEntity in updatedEntityMap) {
        eachUpdatedEntity.value.products.removeAllItems()

        eachUpdatedEntity.value.productUuids?.let {
            val relatedEntities = it.mapNotNull { productUuid ->
                existingProductEntityMap[productUuid]
            }

            eachUpdatedEntity.value.products.addAll(relatedEntities)

            // Make sure the IndustryInfoGroupingEntity is added to the ProductEntity
            for (expectedEntity in relatedEntities) {
                expectedEntity.industryInfoGroupings.add(eachUpdatedEntity.value)
            }
        }

    }

    // Make sure any relation changes are updated in objectbox.
    productBox.put(existingProductEntityMap.values)



    // The groupings are put after both related boxes so all three sides are written.
    ownBox.put(updatedEntityMap.values)
}



// MARK: - PdfInfo

fun PdfInfoEntity.Companion.makeOrUpdateEntities(items: List<PdfInfo>, box: Box<PdfInfoEntity> = entityBox) {
    val existingEntityMap = box.all.associateBy(PdfInfoEntity::uuid)

    val updatedEntities = items.map { baseModel ->
        when (val matchingEntity = existingEntityMap[baseModel.uuid]) {
            // If we don't have an entity for this UUID, then we want to convert the base model into a brand new entity
            null -> PdfInfoEntity.addEntity(baseModel, box)

            // And if we already do, then we want to update it with the new info
            else -> matchingEntity.updateWith(baseModel)
        }
    }

    box.put(updatedEntities)
}

fun PdfInfo.toEntity(): PdfInfoEntity {
    return PdfInfoEntity(
        uuid = uuid,
        title = title,
        sourceUrl = sourceUrl,
        userDescription = userDescription,
        deletedOnServer = deletedOnServer,
        familyUuids = familyUuids,
        industryInfoUuids = industryInfoUuids,
        productUuids = productUuids,
    )
}

fun PdfInfoEntity.Companion.addEntity(newValue: PdfInfo, box: Box<PdfInfoEntity> = entityBox): PdfInfoEntity {
    val newEntity = newValue.toEntity()
    box.put(newEntity)
    return newEntity
}

fun PdfInfoEntity.updateWith(model: PdfInfo): PdfInfoEntity {
    uuid = model.uuid
    title = model.title
    sourceUrl = model.sourceUrl
    userDescription = model.userDescription
    deletedOnServer = model.deletedOnServer

    return this
}

fun PdfInfoEntity.toBasicModel() : PdfInfo {
    return PdfInfo(
        uuid = uuid,
        title = title,
        sourceUrl = sourceUrl,
        userDescription = userDescription,
        deletedOnServer = deletedOnServer,
        familyUuids = familyUuids,
        industryInfoUuids = industryInfoUuids,
        productUuids = productUuids,
    )
}

/**
 * This function assumes that a complete graph of entities exists in Objectbox, so
 * it will use the UUID properties to establish relationships.
 */
fun PdfInfoEntity.Companion.updateRelationshipsFromUUIDs(store: BoxStore, ownBox: Box<PdfInfoEntity> = entityBox) {
    // Step 1: Fetch the list of all that entity so it can be updated.
    val updatedEntityMap = ownBox.all.associateBy(PdfInfoEntity::uuid)



    // Links to products, industry infos and families are rebuilt from those types' sides, each of
    // which wipes the PDF-side list first. This only re-puts the stored entities.
    ownBox.put(updatedEntityMap.values)
}



// MARK: - Match

fun MatchEntity.Companion.makeOrUpdateEntities(items: List<Match>, box: Box<MatchEntity> = entityBox) {
    // Done inside a single synchronous transaction.
    box.store.runInTx {
        // Inside runInTx, the read, the inserts made by addEntity and the final put commit
        // together, so a failure partway through stores none of them. The other types run each put
        // on its own.
        val existingEntityMap = box.all.associateBy(MatchEntity::uuid)

        val updatedEntities = items.map { baseModel ->
            when (val matchingEntity = existingEntityMap[baseModel.uuid]) {
                // If we don't have an entity for this UUID, then we want to convert the base model into a brand new entity
                null -> MatchEntity.addEntity(baseModel, box)

                // And if we already do, then we want to update it with the new info
                else -> matchingEntity.updateWith(baseModel)
            }
        }

        // If the transaction fails, this put is rolled back together with the earlier addEntity
        // puts.
        box.put(updatedEntities)
    }
}

fun Match.toEntity(): MatchEntity {
    return MatchEntity(
        uuid = uuid,
        substrateAUuid = substrateAUuid,
        substrateBUuid = substrateBUuid,
        matchedFamilyUuid = matchedFamilyUuid,
        deletedOnServer = deletedOnServer,
        sortOrder = sortOrder,
        languageRegion = languageRegion,
    )
}

fun MatchEntity.Companion.addEntity(newValue: Match, box: Box<MatchEntity> = entityBox): MatchEntity {
    val newEntity = newValue.toEntity()
    box.put(newEntity)
    return newEntity
}

fun MatchEntity.updateWith(model: Match): MatchEntity {
    uuid = model.uuid
    substrateAUuid = model.substrateAUuid
    substrateBUuid = model.substrateBUuid
    matchedFamilyUuid = model.matchedFamilyUuid
    sortOrder = model.sortOrder
    languageRegion = model.languageRegion
    deletedOnServer = model.deletedOnServer

    return this
}

fun MatchEntity.toBasicModel() : Match {
    return Match(
        uuid = uuid,
        substrateAUuid = substrateAUuid,
        substrateBUuid = substrateBUuid,
        matchedFamilyUuid = matchedFamilyUuid,
        deletedOnServer = deletedOnServer,
        sortOrder = sortOrder,
        languageRegion = languageRegion,
    )
}

/**
 * This function assumes that a complete graph of entities exists in Objectbox, so
 * it will use the UUID properties to establish relationships.
 */
fun MatchEntity.Companion.updateRelationshipsFromUUIDs(store: BoxStore, ownBox: Box<MatchEntity> = entityBox) {
    // Step 1: Fetch the list of all that entity so it can be updated.
    val updatedEntityMap = ownBox.all.associateBy(MatchEntity::uuid)

    // Step 2: Fetch the list of all SubstrateEntity entities so we can link them up.
    val substrateBoxA: Box<SubstrateEntity> = store.boxFor()
    // Both substrate maps come from the same box. If substrateAUuid and substrateBUuid are equal,
    // both targets resolve to that one substrate.
    val existingSubstrateEntityMapA = substrateBoxA.all.associateBy(SubstrateEntity::uuid)

    // Step 3: Build up the new relationships. For each updated entity, find the appropriate related entities, and add it to that entity's relationship.
    for (eachUpdatedEntity in updatedEntityMap) {
        // A UUID with no stored substrate sets the target to null, clearing an earlier link.
        val relatedEntity = eachUpdatedEntity.value.substrateAUuid.let { existingSubstrateEntityMapA[it] }

        eachUpdatedEntity.value.substrateA.setTarget(relatedEntity)
    }


    // Step 2: Fetch the list of all SubstrateEntity entities so we can link them up.
    val substrateBoxB: Box<SubstrateEntity> = store.boxFor()
    val existingSubstrateEntityMapB = substrateBoxB.all.associateBy(SubstrateEntity::uuid)

    // Step 3: Build up the new relationships. For each updated entity, find the appropriate related entities, and add it to that entity's relationship.
    for (eachUpdatedEntity in updatedEntityMap) {
        val relatedEntity = eachUpdatedEntity.value.substrateBUuid.let { existingSubstrateEntityMapB[it] }

        eachUpdatedEntity.value.substrateB.setTarget(relatedEntity)
    }


    // Step 2: Fetch the list of all FamilyEntity entities so we can link them up.
    val familyBox: Box<FamilyEntity> = store.boxFor()
    val existingFamilyEntityMap = familyBox.all.associateBy(FamilyEntity::uuid)

    // Step 3: Build up the new relationships. For each updated entity, find the appropriate related entities, and add it to that entity's relationship.
    for (eachUpdatedEntity in updatedEntityMap) {
        // A matchedFamilyUuid with no stored family clears the family target.
        val relatedEntity = eachUpdatedEntity.value.matchedFamilyUuid.let { existingFamilyEntityMap[it] }

        eachUpdatedEntity.value.family.setTarget(relatedEntity)
    }



    // Only to-one targets change here, so no related box needs writing.
    ownBox.put(updatedEntityMap.values)
}



// MARK: - Recommendation

fun RecommendationEntity.Companion.makeOrUpdateEntities(items: List<Recommendation>, box: Box<RecommendationEntity> = entityBox) {
    val existingEntityMap = box.all.associateBy(RecommendationEntity::uuid)

    val updatedEntities = items.map { baseModel ->
        when (val matchingEntity = existingEntityMap[baseModel.uuid]) {
            // If we don't have an entity for this UUID, then we want to convert the base model into a brand new entity
            null -> RecommendationEntity.addEntity(baseModel, box)

            // And if we already do, then we want to update it with the new info
            else -> matchingEntity.updateWith(baseModel)
        }
    }

    box.put(updatedEntities)
}

fun Recommendation.toEntity(): RecommendationEntity {
    return RecommendationEntity(
        uuid = uuid,
        thickness = thickness,
        familyUuid = familyUuid,
        productUuid = productUuid,
        deletedOnServer = deletedOnServer,
        sortOrder = sortOrder,
        languageRegion = languageRegion,
    )
}

fun RecommendationEntity.Companion.addEntity(newValue: Recommendation, box: Box<RecommendationEntity> = entityBox): RecommendationEntity {
    val newEntity = newValue.toEntity()
    box.put(newEntity)
    return newEntity
}

fun RecommendationEntity.updateWith(model: Recommendation): RecommendationEntity {
    uuid = model.uuid
    thickness = model.thickness
    familyUuid = model.familyUuid
    productUuid = model.productUuid
    sortOrder = model.sortOrder
    languageRegion = model.languageRegion
    deletedOnServer = model.deletedOnServer

    return this
}

fun RecommendationEntity.toBasicModel() : Recommendation {
    return Recommendation(
        uuid = uuid,
        thickness = thickness,
        familyUuid = familyUuid,
        productUuid = productUuid,
        deletedOnServer = deletedOnServer,
        sortOrder = sortOrder,
        languageRegion = languageRegion,
    )
}

/**
 * This function assumes that a complete graph of entities exists in Objectbox, so
 * it will use the UUID properties to establish relationships.
 */
fun RecommendationEntity.Companion.updateRelationshipsFromUUIDs(store: BoxStore, ownBox: Box<RecommendationEntity> = entityBox) {
    // Step 1: Fetch the list of all that entity so it can be updated.
    val updatedEntityMap = ownBox.all.associateBy(RecommendationEntity::uuid)

    // Step 2: Fetch the list of all FamilyEntity entities so we can link them up.
    val familyBox: Box<FamilyEntity> = store.boxFor()
    val existingFamilyEntityMap = familyBox.all.associateBy(FamilyEntity::uuid)

    // Step 3: Build up the new relationships. For each updated entity, find the appropriate related entities, and add it to that entity's relationship.
    for (eachUpdatedEntity in updatedEntityMap) {
        // A familyUuid with no stored family clears the family target rather than keeping the old
        // one.
        val relatedEntity = eachUpdatedEntity.value.familyUuid.let { existingFamilyEntityMap[it] }

        eachUpdatedEntity.value.family.setTarget(relatedEntity)
    }

    // Step 2: Fetch the list of all ProductEntity entities so we can link them up.
    val productBox: Box<ProductEntity> = store.boxFor()
    val existingProductEntityMap = productBox.all.associateBy(ProductEntity::uuid)

    // Step 3: Build up the new relationships. For each updated entity, find the appropriate related entities, and add it to that entity's relationship.
    for (eachUpdatedEntity in updatedEntityMap) {
        // Product is resolved independently of family, so one target can be set while the other is
        // cleared.
        val relatedEntity = eachUpdatedEntity.value.productUuid.let { existingProductEntityMap[it] }

        eachUpdatedEntity.value.product.setTarget(relatedEntity)
    }



    // Only the recommendations' own targets changed, so only the own box is put.
    ownBox.put(updatedEntityMap.values)
}



// MARK: - Family

fun FamilyEntity.Companion.makeOrUpdateEntities(items: List<Family>, box: Box<FamilyEntity> = entityBox) {
    val existingEntityMap = box.all.associateBy(FamilyEntity::uuid)

    val updatedEntities = items.map { baseModel ->
        when (val matchingEntity = existingEntityMap[baseModel.uuid]) {
            // If we don't have an entity for this UUID, then we want to convert the base model into a brand new entity
            null -> FamilyEntity.addEntity(baseModel, box)

            // And if we already do, then we want to update it with the new info
            else -> matchingEntity.updateWith(baseModel)
        }
    }

    // Families absent from items stay stored unchanged; this only adds or updates.
    box.put(updatedEntities)
}

fun Family.toEntity(): FamilyEntity {
    return FamilyEntity(
        uuid = uuid,
        name = name,
        nameForGrouping = nameForGrouping,
        familyIconUrl = familyIconUrl,
        familyDescription = familyDescription,
        code = code,
        color = color,
        languageRegion = languageRegion,
        sortOrder = sortOrder,
        deletedOnServer = deletedOnServer,
        pdfUuids = pdfUuids,
        products = products,
        industryInfoUuids = industryInfoUuids,
        matchUuids = matchUuids,
        recommendationUuids = recommendationUuids,
    )
}

fun FamilyEntity.Companion.addEntity(newValue: Family, box: Box<FamilyEntity> = entityBox): FamilyEntity {
    val newEntity = newValue.toEntity()
    box.put(newEntity)
    return newEntity
}

fun FamilyEntity.updateWith(model: Family): FamilyEntity {
    uuid = model.uuid
    name = model.name
    nameForGrouping = model.nameForGrouping
    familyIconUrl = model.familyIconUrl
    familyDescription = model.familyDescription
    code = model.code
    color = model.color
    languageRegion = model.languageRegion
    sortOrder = model.sortOrder
    deletedOnServer = model.deletedOnServer
    pdfUuids = model.pdfUuids
    products = model.products

    return this
}

fun FamilyEntity.toBasicModel() : Family {
    return Family(
        uuid = uuid,
        name = name,
        nameForGrouping = nameForGrouping,
        familyIconUrl = familyIconUrl,
        familyDescription = familyDescription,
        code = code,
        color = color,
        languageRegion = languageRegion,
        sortOrder = sortOrder,
        deletedOnServer = deletedOnServer,
        pdfUuids = pdfUuids,
        products = products,
        industryInfoUuids = industryInfoUuids,
        matchUuids = matchUuids,
        recommendationUuids = recommendationUuids,
    )
}

/**
 * This function assumes that a complete graph of entities exists in Objectbox, so
 * it will use the UUID properties to establish relationships.
 */
fun FamilyEntity.Companion.updateRelationshipsFromUUIDs(store: BoxStore, ownBox: Box<FamilyEntity> = entityBox) {
    // Step 1: Fetch the list of all that entity so it can be updated.
    val updatedEntityMap = ownBox.all.associateBy(FamilyEntity::uuid)

    // Step 2: Fetch the list of all PdfInfoEntity entities so we can link them up.
    val pdfBox: Box<PdfInfoEntity> = store.boxFor()
    val existingPdfEntityMap = pdfBox.all.associateBy(PdfInfoEntity::uuid)

    // Step 3: Remove all existing relations, each relation is determined by the UUIDs in the base model property list.
    for (eachPdfEntity in existingPdfEntityMap.values) {
        // Every PDF's family list is wiped, so each family's pdfUuids alone decides this link
        // afterwards.
        eachPdfEntity.families.removeAllItems()
    }

    // Step 4: Build up the new relationships. For each updated entity, find the appropriate related entities, and add it to that entity's relationship.
    for (eachUpdatedEntity in updatedEntityMap) {
        // This is cleared even when pdfUuids is null, leaving no PDFs.
        eachUpdatedEntity.value.pdfs.removeAllItems()

        eachUpdatedEntity.value.pdfUuids?.let {
            val relatedEntities = it.mapNotNull { pdfUuid ->
                existingPdfEntityMap[pdfUuid]
            }

            eachUpdatedEntity.value.pdfs.addAll(relatedEntities)

            // Make sure the FamilyEntity is added to the PdfInfoEntity
            for (expectedEntity in relatedEntities) {
                expectedEntity.families.add(eachUpdatedEntity.value)
            }
        }

    }

    // Make sure any relation changes are updated in objectbox.
    pdfBox.put(existingPdfEntityMap.values)




    // Step 2: Fetch the list of all ProductEntity entities so we can link them up.
    val productBox: Box<ProductEntity> = store.boxFor()
    val existingProductEntityMap = productBox.all.associateBy(ProductEntity::uuid)

    // Step 3: Remove all existing relations, each relation is determined by the UUIDs in the base model property list.
    for (eachProductEntity in existingProductEntityMap.values) {
        // The family side wipes the same two lists as the product side, only from the other
        // direction. The final links therefore depend on which type's updateRelationshipsFromUUIDs
        // runs last. After this one they come from each family's products list; after
        // ProductEntity's they come from each product's parentFamilyUuids.
        eachProductEntity.families.removeAllItems()
    }

    // Step 4: Build up the new relationships. For each updated entity, find the appropriate related entities, and add it to that entity's relationship.
    for (eachUpdatedEntity in updatedEntityMap) {
        eachUpdatedEntity.value.relatedProducts.removeAllItems()

        // On FamilyEntity, products holds product UUIDs, while the entity links live in
        // relatedProducts.
        eachUpdatedEntity.value.products?.let {
            val relatedEntities = it.mapNotNull { productUuid ->
                existingProductEntityMap[productUuid]
            }

            eachUpdatedEntity.value.relatedProducts.addAll(relatedEntities)

            // Make sure the FamilyEntity is added to the ProductEntity
            for (expectedEntity in relatedEntities) {
                expectedEntity.families.add(eachUpdatedEntity.value)
            }
        }

    }

    // Make sure any relation changes are updated in objectbox.
    productBox.put(existingProductEntityMap.values)



    // Families are put last, carrying the rebuilt pdfs and relatedProducts lists.
    ownBox.put(updatedEntityMap.values)
}



// MARK: - Substrate

fun SubstrateEntity.Companion.makeOrUpdateEntities(items: List<Substrate>, box: Box<SubstrateEntity> = entityBox) {
    val existingEntityMap = box.all.associateBy(SubstrateEntity::uuid)

    val updatedEntities = items.map { baseModel ->
        when (val matchingEntity = existingEntityMap[baseModel.uuid]) {
            // If we don't have an entity for this UUID, then we want to convert the base model into a brand new entity
            null -> SubstrateEntity.addEntity(baseModel, box)

            // And if we already do, then we want to update it with the new info
            else -> matchingEntity.updateWith(baseModel)
        }
    }

    // Entities created by addEntity were already put once and are written again here with the
    // updated ones.
    box.put(updatedEntities)

}

fun Substrate.toEntity(): SubstrateEntity {
    return SubstrateEntity(
        uuid = uuid,
        name = name,
        pickSubtypeDirections = pickSubtypeDirections,
        matchAUuids = matchAUuids,
        matchBUuids = matchBUuids,
        parentUuid = parentUuid,
        childrenUuids = childrenUuids,
        imageIconUrl = imageIconUrl,
        languageRegion = languageRegion,
        sortOrder = sortOrder,
        deletedOnServer = deletedOnServer,
    )
}

fun SubstrateEntity.Companion.addEntity(newValue: Substrate, box: Box<SubstrateEntity> = entityBox): SubstrateEntity {
    val newEntity = newValue.toEntity()
    box.put(newEntity)
    return newEntity
}

fun SubstrateEntity.updateWith(model: Substrate): SubstrateEntity {
    uuid = model.uuid
    name = model.name
    pickSubtypeDirections = model.pickSubtypeDirections
    parentUuid = model.parentUuid
    childrenUuids = model.childrenUuids
    imageIconUrl = model.imageIconUrl
    languageRegion = model.languageRegion
    sortOrder = model.sortOrder
    deletedOnServer = model.deletedOnServer

    return this
}

fun SubstrateEntity.toBasicModel() : Substrate {
    return Substrate(
        uuid = uuid,
        name = name,
        pickSubtypeDirections = pickSubtypeDirections,
        matchAUuids = matchAUuids,
        matchBUuids = matchBUuids,
        parentUuid = parentUuid,
        childrenUuids = childrenUuids,
        imageIconUrl = imageIconUrl,
        languageRegion = languageRegion,
        sortOrder = sortOrder,
        deletedOnServer = deletedOnServer,
    )
}

/**
 * This function assumes that a complete graph of entities exists in Objectbox, so
 * it will use the UUID properties to establish relationships.
 */
fun SubstrateEntity.Companion.updateRelationshipsFromUUIDs(store: BoxStore, ownBox: Box<SubstrateEntity> = entityBox) {
    // Step 1: Fetch the list of all that entity so it can be updated.
    val updatedEntityMap = ownBox.all.associateBy(SubstrateEntity::uuid)

    // Step 2: Fetch the list of all SubstrateEntity entities so we can link them up.
    val substrateBox: Box<SubstrateEntity> = store.boxFor()
    // This is the same box as ownBox loaded again, so each parent is a distinct instance from its
    // entry in updatedEntityMap. Only the link to it is set.
    val existingSubstrateEntityMap = substrateBox.all.associateBy(SubstrateEntity::uuid)

    // Step 3: Build up the new relationships. For each updated entity, find the appropriate parent entity, and set it as that entity's relationship target.
    for (eachUpdatedEntity in updatedEntityMap) {
        val relatedEntity = eachUpdatedEntity.value.parentUuid.let { existingSubstrateEntityMap[it] }

        // A missing or unknown parentUuid clears parent, so top-level substrates end with no
        // target.
        eachUpdatedEntity.value.parent.setTarget(relatedEntity)
    }

    // Only the parent targets changed, and they are written here.
    ownBox.put(updatedEntityMap.values)
}
