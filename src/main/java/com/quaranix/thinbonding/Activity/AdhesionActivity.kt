/*
 * Hosts one web view fragment on a screen with an up button, and ties fragment back-stack handling
 * to a horizontal finish animation. On first creation a fixed page is loaded into frame_layout. Up
 * always finishes the activity, and back finishes it once only one back-stack entry remains.
 */
package com.quaranix.thinbonding.Activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.quaranix.thinbonding.Fragment.WebViewFragment
import com.quaranix.thinbonding.myapplication.R
import com.peejweej.ezandroidtransitionanimations.TransitionAnimationOption
import com.peejweej.ezandroidtransitionanimations.finish

class AdhesionActivity : AppCompatActivity() {

    companion object {
        fun makeIntent(context: Context): Intent{
            return Intent(context, AdhesionActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_adhesion)

        // This runs only on first creation, because after recreation the fragment manager restores
        // the existing fragment itself.
        if (savedInstanceState == null) {
            val fragment = WebViewFragment.newInstance("https://app.example/static/adhesion-101?referrer=android")
            replaceFragment(fragment)
        }

        supportActionBar?.title = resources.getString(R.string.adhesion)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun replaceFragment(fragment: Fragment) {
        val backStateName = fragment.javaClass.name
        val manager = supportFragmentManager
        // This returns true only if entries above one named after this fragment's class were
        // popped; otherwise a new replace transaction is committed.
        val fragmentPopped = manager.popBackStackImmediate(backStateName, 0)

        if (!fragmentPopped) {
            val ft = manager.beginTransaction()
            ft.replace(R.id.frame_layout, fragment)
            // The first fragment becomes a back-stack entry, so onBackPressed sees a count of 1
            // while it shows.
            ft.addToBackStack(backStateName)
            ft.commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The activity finishes with the animation, then the item still goes on to the
            // superclass handler.
            this.finish(TransitionAnimationOption.HORIZONTAL)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        val manager = supportFragmentManager

        // With one entry, popping would leave frame_layout empty, so the activity closes instead.
        if (manager.backStackEntryCount > 1) {
            //There's more than one fragment. Go back in the stack.
            manager.popBackStack()
        } else {
            //Close the activity if you can't go back in the stack.
            this.finish(TransitionAnimationOption.HORIZONTAL)
        }
    }
}
