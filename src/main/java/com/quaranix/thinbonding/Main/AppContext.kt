package com.quaranix.thinbonding.Main

import android.annotation.SuppressLint
import android.content.Context

/*
    This class is used to get the context for access
 */
class AppContext {

    /**
     * Reading this before setup runs throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
        private set

    fun setup(context: Context) {
        this.context = context
    }

    companion object {
        /**
         * Holds a Context in a static field. MainApplication passes the application context.
         */
        @SuppressLint("StaticFieldLeak")
        val instance = AppContext()

        /**
         * Shortcut for instance.context, with the same rule that setup must run first.
         */
        val context: Context
            get() = instance.context
    }
}
