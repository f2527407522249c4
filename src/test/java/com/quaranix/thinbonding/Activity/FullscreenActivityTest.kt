/*
 * Opens ProductActivity for the stored A100 product, taps its image, and checks that the intent
 * asked for targets FullscreenActivity. That same intent then builds the fullscreen screen, whose
 * title must be the product code, and the toolbar's home item must finish it.
 */
package com.quaranix.thinbonding.Activity

import android.widget.ImageView
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.itemForUUID
import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity
import com.quaranix.thinbonding.assumeStore
import com.quaranix.thinbonding.myapplication.R
import com.quaranix.thinbonding.nextStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class FullscreenActivityTest {
    @Before
    fun store() = assumeStore()

    @Test
    fun productImageOpensFullScreenTitledByCodeAndCloseFinishes() {
        val a100 = ProductEntity.itemForUUID("prod-a100")!!
        val product = Robolectric.buildActivity(ProductActivity::class.java,
            ProductActivity.makeIntent(RuntimeEnvironment.getApplication(), a100)).setup().get()
        product.findViewById<ImageView>(R.id.productDetailsProductImageView).performClick()
        val intent = nextStarted(product)
        assertEquals(FullscreenActivity::class.java.name, intent.component!!.className)

        // Built from the product screen's intent, so it gets the extras the product screen sends.
        val image = Robolectric.buildActivity(FullscreenActivity::class.java, intent).setup().get()
        assertEquals("A100", image.supportActionBar!!.title)
        // Passes a menu item with id android.R.id.home straight to the handler, as the toolbar's
        // up button would.
        image.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(image.isFinishing)
    }
}
