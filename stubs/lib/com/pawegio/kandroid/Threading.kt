// Stand-in for the unserved library KAndroid: only the members this app calls.
package com.pawegio.kandroid

import android.os.Handler
import android.os.Looper

import kotlin.concurrent.thread

/**
 * Runs the action on a new background thread.
 */
fun runAsync(action: () -> Unit) {
    thread { action() }
}

/**
 * Posts the action to the main thread.
 */
fun runOnUiThread(action: () -> Unit) {
    Handler(Looper.getMainLooper()).post(action)
}
