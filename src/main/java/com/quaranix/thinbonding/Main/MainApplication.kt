package com.quaranix.thinbonding.Main

import android.app.Application

/*
    Used to set up the context for other class(es) access
 */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        // Runs before any activity starts, so AppContext.context is set before screens read it.
        AppContext.instance.setup(applicationContext)
    }
}
