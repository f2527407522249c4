// Stand-in for the unserved library Anko: only the members this app calls.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper

import kotlin.concurrent.thread

class AnkoAsyncContext

/**
 * Runs the task on a new background thread.
 */
fun doAsync(task: AnkoAsyncContext.() -> Unit) {
    thread { AnkoAsyncContext().task() }
}

/**
 * Posts f to the main thread.
 */
fun AnkoAsyncContext.uiThread(f: () -> Unit) {
    Handler(Looper.getMainLooper()).post(f)
}
