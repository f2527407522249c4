package com.quaranix.thinbonding

import androidx.recyclerview.widget.RecyclerView
import com.quaranix.thinbonding.Model.Events.UpdateEvent
import com.quaranix.thinbonding.myapplication.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app in its host, Robolectric, as a user would: the launcher SplashActivity under
 * MainApplication, against the server that -Dthinbonding.api.url names, and prints what it shows:
 * the splash text, each update phase the splash is sent (a fast update ends before the splash
 * listens), then Home's rows. Not part of the suite: `mvn test -Dtest=AppStart` (README).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Subscribe
    fun onUpdateEvent(event: UpdateEvent) = println("Phase: ${event.currentPhase.value}...")

    @Test
    fun start() {
        EventBus.getDefault().register(this)
        val home = startApp { println("Splash: $it") }
        rows(home.findViewById<RecyclerView>(R.id.recycler_view)).forEach { println("Home: ${it.take(100)}") }
    }
}
