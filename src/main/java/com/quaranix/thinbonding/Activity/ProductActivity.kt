/*
 * Shows the details of one ProductEntity by hosting a ProductDetailFragment. makeIntent puts only
 * the product's uuid into the extras; onCreate reloads the entity through getModel, titles the
 * action bar with its name and adds the fragment only on a fresh start. Up finishes with a
 * horizontal transition, and back does the same once no more than one fragment is on the back
 * stack.
 */
package com.quaranix.thinbonding.Activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.quaranix.thinbonding.Fragment.ProductDetailFragment
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.itemForUUID
import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity
import com.quaranix.thinbonding.myapplication.R
import com.peejweej.ezandroidtransitionanimations.TransitionAnimationOption
import com.peejweej.ezandroidtransitionanimations.finish

/**
 * Shows product details
 * Currently just adds the ProductDetailFragment
 */
class ProductActivity : AppCompatActivity() {

    /**
     * Null when the extras lacked the key or the uuid matched no entity; the screen then shows the
     * fallback title and no fragment.
     */
    var product: ProductEntity? = null

    /**
     * Falls back to Product when there is no product or its name is null.
     */
    private fun getExpectedTitle() : String {
        return product?.name ?: "Product"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_only)
        product = getModel(intent.extras ?: Bundle())
        if (product == null) {
            Log.e(
                "ProductActivity",
                "ProductActivity created without proper data"
            )
        }
        supportActionBar?.title = getExpectedTitle()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // After recreation the FragmentManager restores the detail fragment itself, so it is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            product?.let {
                replaceFragment(ProductDetailFragment.newInstance(it))
            }
        }

    }

    /**
     * If an entry named after frag's class is already on the back stack, the stack pops back to it
     * and frag is never added; otherwise frag replaces the frame's content and is pushed under
     * that name.
     */
    private fun replaceFragment(frag: Fragment) {

        val backStateName = frag.javaClass.name
        if (!supportFragmentManager.popBackStackImmediate(backStateName, 0)) {
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(R.id.frame_layout, frag)
            ft.addToBackStack(backStateName)
            ft.commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // handle arrow click here
        if (item!!.itemId == android.R.id.home) {
            // super is still called afterwards, so the base handling also sees the home item.
            finish(TransitionAnimationOption.HORIZONTAL) // close this activity and return to the previous activity (if there is any)
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The first fragment is itself on the back stack, so a count of 1 means only the detail
        // view is left; popping it would leave an empty frame, so the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else
            finish(TransitionAnimationOption.HORIZONTAL)
    }

    companion object {
        private const val PRODUCT_PARAM = "PRODUCT_PARAM"

        fun makeIntent(context: Context, product: ProductEntity) = Intent(context, ProductActivity::class.java).putExtras(
            makeBundle(product)
        )

        fun makeBundle(product: ProductEntity) = Bundle().also {
            it.putString(PRODUCT_PARAM, product.uuid)
        }

        /**
         * Returns null when the key is missing or when itemForUUID finds no entity for the uuid.
         */
        fun getModel(bundle: Bundle): ProductEntity? {

            if (bundle.containsKey(PRODUCT_PARAM)) {
                val uuid = bundle.getString(PRODUCT_PARAM)
                return ProductEntity.itemForUUID(uuid)
            }
            Log.e("UlSpecsActivity", "Tried to get a model without the proper params")
            return null
        }
    }

}
