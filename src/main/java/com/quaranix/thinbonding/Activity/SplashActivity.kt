package com.quaranix.thinbonding.Activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.quaranix.thinbonding.Controller.DataUpdater
import com.quaranix.thinbonding.Model.Events.UpdateEvent
import com.quaranix.thinbonding.myapplication.R
import com.peejweej.ezandroidtransitionanimations.startActivity
import com.peejweej.ezandroidtransitionanimations.TransitionAnimationOption

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows update progress while DataUpdater runs, then hands over to HomeActivity.
 */
class SplashActivity : AppCompatActivity() {

    // Launch the activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Launch data update
        DataUpdater.updateData { this.receivedUpdatedResult(it) }
        setContentView(R.layout.activity_splash_screen)
    }

    /** Listen for update events */
    override fun onResume() {
        super.onResume()

        // Register for listen events
        EventBus.getDefault().register(this)

        // Add information text
        val infoText : TextView = findViewById(R.id.splashScreenInfoTextView)
        // Each resume resets the text, so a phase shown before a pause is replaced.
        infoText.text = "Updating..."
    }

    /** Pause the event bus */
    override fun onPause() {
        // Unregistering here pairs with the register in onResume, since EventBus rejects
        // registering the same subscriber twice.
        super.onPause()

        // Unregister
        EventBus.getDefault().unregister(this)
    }

    /** Finished data update */
    private fun receivedUpdatedResult(result: String?) {
        // Load the actual application
        val intent = Intent(this, HomeActivity::class.java)

        // Load the home activity
        startActivity(intent, TransitionAnimationOption.CROSS_FADE)
        // Finishing removes the splash from the task, so back from home does not return here.
        finish()
    }

    // Update event
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: UpdateEvent) {

        // Show the current update phase
        val infoText : TextView = findViewById(R.id.splashScreenInfoTextView)
        // Main thread delivery lets this touch the view directly.
        infoText.text = event.currentPhase.value + "..."
    }

}
