/*
 * Adds, for eight entity companions, a box accessor and two uuid lookups against the ObjectBox
 * store. Each accessor property resolves that entity's Box from BoxCore.boxStore on every read and
 * is the default box for both lookups, so a caller may pass a different box instead. The single
 * lookup returns null for a null uuid and prints and rethrows database errors. The list lookup
 * joins one equality condition per uuid with OR and turns database errors into an empty list.
 */
package com.quaranix.thinbonding.Model.swagger.database.infrastructure

import com.quaranix.thinbonding.Model.swagger.database.models.FamilyEntity
import com.quaranix.thinbonding.Model.swagger.database.models.FamilyEntity_
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryCategoryEntity
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryCategoryEntity_
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryInfoEntity
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryInfoEntity_
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryInfoGroupingEntity
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryInfoGroupingEntity_
import com.quaranix.thinbonding.Model.swagger.database.models.MatchEntity
import com.quaranix.thinbonding.Model.swagger.database.models.MatchEntity_
import com.quaranix.thinbonding.Model.swagger.database.models.PdfInfoEntity
import com.quaranix.thinbonding.Model.swagger.database.models.PdfInfoEntity_
import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity
import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity_
import com.quaranix.thinbonding.Model.swagger.database.models.RecommendationEntity
import com.quaranix.thinbonding.Model.swagger.database.models.RecommendationEntity_
import com.quaranix.thinbonding.Model.swagger.database.models.SubstrateEntity
import com.quaranix.thinbonding.Model.swagger.database.models.SubstrateEntity_

import io.objectbox.Box
import io.objectbox.exception.DbException

/**
 *  Entity Extension
 *  Helpers to fetch Values from Database
 */

val ProductEntity.Companion.entityBox get() = BoxCore.boxStore.boxFor(ProductEntity::class.java)

/**
 * Returns the one product whose uuid equals the argument, or null when the argument is null or no
 * product has that uuid; findUnique throws instead of picking one if several products share the
 * uuid.
 */
fun ProductEntity.Companion.itemForUUID(uuid: String?, box: Box<ProductEntity> = entityBox): ProductEntity? {
    return uuid?.let {
        try {
            box.query().equal(ProductEntity_.uuid, uuid).build().findUnique()
        } catch (ex: DbException) {
            // The stack trace is printed and the same DbException is rethrown, so a failed single
            // lookup still reaches the caller, unlike the list lookup below.
            ex.printStackTrace()
            throw ex
        }
    }
}

/**
 * Fetches every product whose uuid is in the list with one query; uuids with no match are simply
 * absent, so the result can be shorter than the input.
 */
fun ProductEntity.Companion.itemsForUUIDs(uuids: List<String>?, box: Box<ProductEntity> = entityBox): List<ProductEntity> {
    return try {
        // The builder collects conditions through the loop and is built only afterwards, so all
        // conditions end up in a single query.
        val query = box.query()

        // or() joins the previous condition to the next one, so it is skipped at index 0 where
        // nothing precedes it; for [a, b, c] the calls are equal(a), or, equal(b), or, equal(c),
        // giving uuid = a OR b OR c.
        uuids?.forEachIndexed { index, uuid ->
            if (index > 0) query.or()
            query.equal(ProductEntity_.uuid, uuid)
        }
        // With a null or empty list no condition is added, so the query has no filter and find
        // returns every product in the box.
        query.build().find()
    } catch (ex: DbException) {
        ex.printStackTrace()
        // Any DbException raised while building or running the query becomes an empty list, so
        // callers see a failure the same way as no matches.
        listOf()
    }
}

/**
 * A getter with no backing field, so every read asks BoxCore.boxStore for the box again rather
 * than keeping one.
 */
val IndustryCategoryEntity.Companion.entityBox get() = BoxCore.boxStore.boxFor(IndustryCategoryEntity::class.java)

/**
 * The let block runs only for a non-null uuid, so a null argument returns null without building a
 * query.
 */
fun IndustryCategoryEntity.Companion.itemForUUID(uuid: String?, box: Box<IndustryCategoryEntity> = entityBox): IndustryCategoryEntity? {
    return uuid?.let {
        try {
            box.query().equal(IndustryCategoryEntity_.uuid, uuid).build().findUnique()
        } catch (ex: DbException) {
            ex.printStackTrace()
            throw ex
        }
    }
}

/**
 * The default box argument is read from entityBox at each call that omits it; passing a box runs
 * the same OR query against that box instead.
 */
fun IndustryCategoryEntity.Companion.itemsForUUIDs(uuids: List<String>?, box: Box<IndustryCategoryEntity> = entityBox): List<IndustryCategoryEntity> {
    return try {
        val query = box.query()

        uuids?.forEachIndexed { index, uuid ->
            if (index > 0) query.or()
            query.equal(IndustryCategoryEntity_.uuid, uuid)
        }
        // Building after the loop keeps the or() links between consecutive equal conditions
        // intact.
        query.build().find()
    } catch (ex: DbException) {
        ex.printStackTrace()
        listOf()
    }
}

val IndustryInfoEntity.Companion.entityBox get() = BoxCore.boxStore.boxFor(IndustryInfoEntity::class.java)

/**
 * Same contract as the other single lookups: null in gives null out, and a database error
 * propagates after being printed.
 */
fun IndustryInfoEntity.Companion.itemForUUID(uuid: String?, box: Box<IndustryInfoEntity> = entityBox): IndustryInfoEntity? {
    return uuid?.let {
        try {
            box.query().equal(IndustryInfoEntity_.uuid, uuid).build().findUnique()
        } catch (ex: DbException) {
            ex.printStackTrace()
            throw ex
        }
    }
}

fun IndustryInfoEntity.Companion.itemsForUUIDs(uuids: List<String>?, box: Box<IndustryInfoEntity> = entityBox): List<IndustryInfoEntity> {
    return try {
        val query = box.query()

        // A single uuid adds one equal condition and no or(), so the query matches just that uuid.
        uuids?.forEachIndexed { index, uuid ->
            if (index > 0) query.or()
            query.equal(IndustryInfoEntity_.uuid, uuid)
        }
        query.build().find()
    } catch (ex: DbException) {
        ex.printStackTrace()
        // The empty list here is a fresh result, not a shared cache, so callers get nothing to
        // modify in place.
        listOf()
    }
}

val IndustryInfoGroupingEntity.Companion.entityBox get() = BoxCore.boxStore.boxFor(IndustryInfoGroupingEntity::class.java)

/**
 * Returns the grouping with the given uuid, or null if the uuid is null or unmatched.
 */
fun IndustryInfoGroupingEntity.Companion.itemForUUID(uuid: String?, box: Box<IndustryInfoGroupingEntity> = entityBox): IndustryInfoGroupingEntity? {
    return uuid?.let {
        try {
            box.query().equal(IndustryInfoGroupingEntity_.uuid, uuid).build().findUnique()
        } catch (ex: DbException) {
            ex.printStackTrace()
            throw ex
        }
    }
}

fun IndustryInfoGroupingEntity.Companion.itemsForUUIDs(uuids: List<String>?, box: Box<IndustryInfoGroupingEntity> = entityBox): List<IndustryInfoGroupingEntity> {
    return try {
        val query = box.query()
        uuids?.forEachIndexed { index, uuid ->
            if (index > 0) query.or()
            query.equal(IndustryInfoGroupingEntity_.uuid, uuid)
        }

       // find runs once after every condition is in place; an empty or null list still reaches
       // here and returns all groupings.
       query.build().find()
    } catch (ex: DbException) {
        ex.printStackTrace()
        listOf()
    }
}

val PdfInfoEntity.Companion.entityBox get() = BoxCore.boxStore.boxFor(PdfInfoEntity::class.java)

/**
 * Lookup of a single PDF info row by uuid, rethrowing database errors after printing them.
 */
fun PdfInfoEntity.Companion.itemForUUID(uuid: String?, box: Box<PdfInfoEntity> = entityBox): PdfInfoEntity? {
    return uuid?.let {
        try {
            box.query().equal(PdfInfoEntity_.uuid, uuid).build().findUnique()
        } catch (ex: DbException) {
            ex.printStackTrace()
            throw ex
        }
    }
}

fun PdfInfoEntity.Companion.itemsForUUIDs(uuids: List<String>?, box: Box<PdfInfoEntity> = entityBox): List<PdfInfoEntity> {
    return try {
        val query = box.query()

        // Each uuid adds an equal condition, chained by or() from the second one on.
        uuids?.forEachIndexed { index, uuid ->
            if (index > 0) query.or()
            query.equal(PdfInfoEntity_.uuid, uuid)
        }
        query.build().find()
    } catch (ex: DbException) {
        ex.printStackTrace()
        listOf()
    }
}

val MatchEntity.Companion.entityBox get() = BoxCore.boxStore.boxFor(MatchEntity::class.java)

/**
 * For a non-null uuid the query is built and run inside let, so its result, possibly null, is what
 * the function returns.
 */
fun MatchEntity.Companion.itemForUUID(uuid: String?, box: Box<MatchEntity> = entityBox): MatchEntity? {
    return uuid?.let {
        try {
            box.query().equal(MatchEntity_.uuid, uuid).build().findUnique()
        } catch (ex: DbException) {
            ex.printStackTrace()
            throw ex
        }
    }
}

fun MatchEntity.Companion.itemsForUUIDs(uuids: List<String>?, box: Box<MatchEntity> = entityBox): List<MatchEntity> {
    return try {
        val query = box.query()

        uuids?.forEachIndexed { index, uuid ->
            if (index > 0) query.or()
            query.equal(MatchEntity_.uuid, uuid)
        }
        // With no uuids the builder has no conditions and find returns every match in the box.
        query.build().find()
    } catch (ex: DbException) {
        ex.printStackTrace()
        listOf()
    }
}

val RecommendationEntity.Companion.entityBox get() = BoxCore.boxStore.boxFor(RecommendationEntity::class.java)

/**
 * Recommendation lookup by uuid; null input skips the database entirely.
 */
fun RecommendationEntity.Companion.itemForUUID(uuid: String?, box: Box<RecommendationEntity> = entityBox): RecommendationEntity? {
    return uuid?.let {
        try {
            box.query().equal(RecommendationEntity_.uuid, uuid).build().findUnique()
        } catch (ex: DbException) {
            ex.printStackTrace()
            throw ex
        }
    }
}

fun RecommendationEntity.Companion.itemsForUUIDs(uuids: List<String>?, box: Box<RecommendationEntity> = entityBox): List<RecommendationEntity> {
    return try {
        val query = box.query()

        uuids?.forEachIndexed { index, uuid ->
            if (index > 0) query.or()
            query.equal(RecommendationEntity_.uuid, uuid)
        }
        query.build().find()
    } catch (ex: DbException) {
        ex.printStackTrace()
        // A database failure yields an empty list rather than an exception.
        listOf()
    }
}

val FamilyEntity.Companion.entityBox get() = BoxCore.boxStore.boxFor(FamilyEntity::class.java)

/**
 * Family lookup by uuid following the same null and rethrow rules.
 */
fun FamilyEntity.Companion.itemForUUID(uuid: String?, box: Box<FamilyEntity> = entityBox): FamilyEntity? {
    return uuid?.let {
        try {
            box.query().equal(FamilyEntity_.uuid, uuid).build().findUnique()
        } catch (ex: DbException) {
            ex.printStackTrace()
            throw ex
        }
    }
}

fun FamilyEntity.Companion.itemsForUUIDs(uuids: List<String>?, box: Box<FamilyEntity> = entityBox): List<FamilyEntity> {
    return try {
        val query = box.query()

        uuids?.forEachIndexed { index, uuid ->
            if (index > 0) query.or()
            query.equal(FamilyEntity_.uuid, uuid)
        }
        // Results hold only families whose uuid appears in the list.
        query.build().find()
    } catch (ex: DbException) {
        ex.printStackTrace()
        listOf()
    }
}

val SubstrateEntity.Companion.entityBox get() = BoxCore.boxStore.boxFor(SubstrateEntity::class.java)

/**
 * Substrate lookup by uuid; the nullable return covers both a null argument and no match.
 */
fun SubstrateEntity.Companion.itemForUUID(uuid: String?, box: Box<SubstrateEntity> = entityBox): SubstrateEntity ? {
    return uuid?.let {
        try {
            box.query().equal(SubstrateEntity_.uuid, uuid).build().findUnique()
        } catch (ex: DbException) {
            ex.printStackTrace()
            throw ex
        }
    }
}

/**
 * Substrate list lookup; a null or empty list returns every substrate, and a DbException returns
 * an empty list.
 */
fun SubstrateEntity.Companion.itemsForUUIDs(uuids: List<String>?, box: Box<SubstrateEntity> = entityBox): List<SubstrateEntity>  {
    return try {
        val query = box.query()

        uuids?.forEachIndexed { index, uuid ->
            if (index > 0) query.or()
            query.equal(SubstrateEntity_.uuid, uuid)
        }
        // The conditions chained above run here as one OR query.
        query.build().find()
    } catch (ex: DbException) {
        ex.printStackTrace()
        listOf()
    }
}
