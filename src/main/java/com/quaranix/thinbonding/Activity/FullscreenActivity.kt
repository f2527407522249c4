/*
 * Shows one image full screen, loaded from the intent's "imageUrl" extra, with the action bar
 * titled by the "heading" extra and a close icon in place of the up arrow. The home button, the
 * close item and a final back press all finish the activity with a vertical transition.
 */
package com.quaranix.thinbonding.Activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.quaranix.thinbonding.View.extensions.ImageType
import com.quaranix.thinbonding.View.extensions.loadImage
import com.quaranix.thinbonding.myapplication.R
import com.peejweej.ezandroidtransitionanimations.TransitionAnimationOption
import com.peejweej.ezandroidtransitionanimations.finish

class FullscreenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fullscreen)

        supportActionBar?.title = intent.getStringExtra("heading")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.close_icon)

        findViewById<ImageView>(R.id.fullscreen_image).loadImage(ImageType.from(intent.getStringExtra("imageUrl")))
    }

    override fun onBackPressed() {
        // With one or no back stack entries left, back finishes the activity instead of popping.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            this.finish(TransitionAnimationOption.VERTICAL)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The `!!` throws if the framework passes a null item.
        if (item!!.itemId == android.R.id.home) {
            this.finish(TransitionAnimationOption.VERTICAL)
        }else if(item.itemId == R.id.close){
            this.finish(TransitionAnimationOption.VERTICAL)
        }

        // The super result is still returned after finishing, so these clicks are not reported as
        // consumed here.
        return super.onOptionsItemSelected(item)
    }
}
