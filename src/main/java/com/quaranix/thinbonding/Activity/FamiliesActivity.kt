/*
 * Shows families or products for either an industry-info record or a list of family entities
 * passed in the launching intent, and titles the action bar to match. The companion builds the
 * intent extras, and getModel turns them back into a TransferModel holding the view-model type and
 * the title. onCreate resolves that model before setting the title, and adds a FamiliesFragment
 * only on first creation. Selecting a product in the fragment opens ProductActivity. Back and up
 * handling match AdhesionActivity's.
 */
package com.quaranix.thinbonding.Activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.quaranix.thinbonding.Fragment.FamiliesFragment
import com.quaranix.thinbonding.Model.ViewModel.FamiliesViewModelType
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.entityBox
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.itemForUUID
import com.quaranix.thinbonding.Model.swagger.database.models.FamilyEntity
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryInfoEntity
import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity
import com.quaranix.thinbonding.myapplication.R
import com.peejweej.ezandroidtransitionanimations.TransitionAnimationOption
import com.peejweej.ezandroidtransitionanimations.finish
import com.peejweej.ezandroidtransitionanimations.startActivity

class FamiliesActivity : AppCompatActivity(), FamiliesFragment.FamiliesFragmentListener {

    companion object {
        /**
         * getModel checks this key first, so a bundle holding both keys is read as industry info.
         */
        private const val INDUSTRY_INFO_PARAM = "INDUSTRY_INFO_PARAM"
        private const val FAMILIES_PARAM = "FAMILIES_PARAM"

        fun makeIntent(context: Context, info: IndustryInfoEntity) : Intent{
            return Intent(context, FamiliesActivity::class.java).putExtras(makeBundle(info))
        }

        fun makeIntent(context: Context, item: FamilyEntity): Intent {
            return Intent(context, FamiliesActivity::class.java)
                .putExtras(makeBundle(listOf(item)))
        }

        /**
         * Only the uuid is stored, and getModel fetches the record again with itemForUUID.
         */
        fun makeBundle(info: IndustryInfoEntity) : Bundle{
            val bundle = Bundle()
            bundle.putString(INDUSTRY_INFO_PARAM, info.uuid)
            return bundle
        }

        fun makeBundle(items: List<FamilyEntity>) : Bundle{
            val bundle = Bundle()
            // The list is copied into an ArrayList because putParcelableArrayList takes that type.
            bundle.putParcelableArrayList(FAMILIES_PARAM, ArrayList(items))
            return bundle
        }

        /**
         * This returns null when the uuid matches no record or neither key is present. The
         * FAMILIES_PARAM branch expects a non-null list with at least one family.
         */
        private fun getModel(extras: Bundle) : TransferModel?{
            when {
                extras.containsKey(INDUSTRY_INFO_PARAM) -> {
                    val ii = IndustryInfoEntity.itemForUUID(extras.getString(INDUSTRY_INFO_PARAM))
                    return if (ii != null){
                        // Products take precedence over families. For example, a record with 3
                        // products and 5 families gives the Products view titled "<name>
                        // Products", along with its first pdf, or null if it has none.
                        if (ii.products.isNotEmpty()) {
                            TransferModel(FamiliesViewModelType.Products(ii.products, ii.pdfs.firstOrNull()), "${ii.name} Products")
                        } else {
                            TransferModel(FamiliesViewModelType.Families(ii.families), "${ii.name} Families")
                        }
                    } else {
                        null
                    }
                }
                extras.containsKey(FAMILIES_PARAM) -> {
                    val families = extras.getParcelableArrayList<FamilyEntity>(FAMILIES_PARAM)!!
                    // The unparceled families are attached to the entity box before use. The title
                    // is the first family's code.
                    families.forEach { FamilyEntity.entityBox.attach(it) }
                    return TransferModel(FamiliesViewModelType.Families(families.toList()), families.first().code)
                }
                else -> {
                    Log.e("UlSpecsActivity", "Tried to get a model without the proper params")
                    return null
                }
            }
        }
    }

    private data class TransferModel(val model: FamiliesViewModelType, val title: String)

    /**
     * This stays null when getModel resolves nothing, which leaves the default "Products" title
     * and no fragment.
     */
    private var viewModelType: TransferModel? = null

    private fun getExpectedTitle() : String{
        return viewModelType?.title ?: "Products"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_only)

        // The extras are asserted non-null, so the activity must be started with an intent
        // carrying extras, as makeIntent builds. The model is resolved again on every creation,
        // including recreation.
        viewModelType = getModel(intent.extras!!)

        supportActionBar?.title = getExpectedTitle()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A fragment is added only on first creation and only when a model was resolved; otherwise
        // frame_layout stays empty.
        if (savedInstanceState == null) {
            viewModelType?.let {
                val fragment = FamiliesFragment.newInstance(it.model)
                replaceFragment(fragment)
            }
        }
    }


    private fun replaceFragment(fragment: Fragment) {
        val backStateName = fragment.javaClass.name
        val manager = supportFragmentManager
        // This pops to an existing entry for this fragment class if entries sit above it;
        // otherwise it commits a new replace and adds it to the back stack.
        val fragmentPopped = manager.popBackStackImmediate(backStateName, 0)

        if (!fragmentPopped) {
            val ft = manager.beginTransaction()
            ft.replace(R.id.frame_layout, fragment)
            ft.addToBackStack(backStateName)
            ft.commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            this.finish(TransitionAnimationOption.HORIZONTAL)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        val manager = supportFragmentManager

        // One entry means only the first fragment is showing, so the activity finishes rather than
        // emptying the frame.
        if (manager.backStackEntryCount > 1) {
            //There's more than one fragment. Go back in the stack.
            manager.popBackStack()
        } else {
            //Close the activity if you can't go back in the stack.
            this.finish(TransitionAnimationOption.HORIZONTAL)
        }
    }

    //FamiliesFragment.FamiliesFragmentListener
    override fun onItemSelection(item: ProductEntity) {
        // The product opens with the same horizontal transition used when this screen finishes.
        startActivity(ProductActivity.makeIntent(this, item), TransitionAnimationOption.HORIZONTAL)
    }
}
