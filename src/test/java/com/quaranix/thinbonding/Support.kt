package com.quaranix.thinbonding

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.thinbonding.Activity.HomeActivity
import com.quaranix.thinbonding.Activity.SplashActivity
import com.quaranix.thinbonding.myapplication.R
import io.objectbox.BoxStore
import org.junit.Assume
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

// The stand-in API server, one per test JVM (the app builds its API client once), with the app's
// base URL pointed at it.
val stubServer: StubServer by lazy { StubServer().also { System.setProperty("thinbonding.api.url", it.baseUrl) } }

// ObjectBox serves its Linux native library for x86-64 only; tests that need the store are assumed
// away where it does not load.
fun assumeStore() = Assume.assumeTrue("ObjectBox native library", runCatching { BoxStore.getVersionNative() }.isSuccess)

// Runs the main looper until the activity starts another one, and returns that intent.
fun nextStarted(activity: Activity, timeoutMillis: Long = 20000): Intent {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(activity).nextStartedActivity?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("${activity.javaClass.simpleName} started no activity")
}

// Runs the main looper while background work finishes, until done holds; fails with what otherwise.
fun until(what: String, done: () -> Boolean) {
    for (i in 0 until 500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError(what)
}

// Starts the launcher, SplashActivity, tells each text its info line shows and returns the Home it
// hands over to.
fun startApp(shown: (String) -> Unit = {}): HomeActivity {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).create()
    splash.get().findViewById<TextView>(R.id.splashScreenInfoTextView).addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) = shown(s.toString())
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    })
    splash.start().resume().visible()
    return Robolectric.buildActivity(HomeActivity::class.java, nextStarted(splash.get())).setup().get()
}

// The row at position, made and bound by the list's own adapter as if it were shown.
@Suppress("UNCHECKED_CAST")
fun row(list: RecyclerView, position: Int): View {
    val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
    adapter.bindViewHolder(holder, position)
    return holder.itemView
}

// The texts of every row, each row's visible texts joined by " | ".
fun rows(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map { texts(row(list, it)).joinToString(" | ") }

fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun clickRow(list: RecyclerView, position: Int) = row(list, position).performClick()
