@file:JvmName("DataUpdaterKt")

package com.quaranix.thinbonding.Controller

import com.quaranix.thinbonding.Model.swagger.database.infrastructure.SoftDeletable
import io.objectbox.BoxStore
import kotlin.reflect.KClass

/**
 * Deletes every entity flagged deletedOnServer, after loading the whole box.
 */
fun <T : SoftDeletable> removeSoftDeleted(store: BoxStore, clazz: KClass<T>) {
    val box = store.boxFor(clazz.java)
    box.remove(box.all.filter { it.deletedOnServer })
}
