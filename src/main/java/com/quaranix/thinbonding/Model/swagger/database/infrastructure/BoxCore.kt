/*
 * Holds the app's single ObjectBox store, which is built the first time BoxCore is accessed.
 */
package com.quaranix.thinbonding.Model.swagger.database.infrastructure

import android.util.Log

import com.quaranix.thinbonding.Controller.DataUpdater
import com.quaranix.thinbonding.Main.AppContext
import com.quaranix.thinbonding.Model.MyObjectBox

import io.objectbox.BoxStore

object BoxCore {
    val boxStore : BoxStore = MyObjectBox
    .builder()
        .initialDbFile {
            Log.i("BoxCore", "Will preload database")
            DataUpdater.getDatabasePreload()
        }
    .androidContext(AppContext.context)
    .build()
    .also {
        Log.i("BoxCore", "Finished builder")
    }
}
