/*
 * Shows a list of industry info entries looked up from a UUID that the launching Intent carries,
 * which is either a category or a parent info. onCreate resolves the entries through getModel,
 * titles the action bar from them, and on first creation puts a list fragment or a grid fragment
 * into frame_layout. Tapping an entry that has children reopens this activity one level deeper,
 * and tapping any other entry opens FamiliesActivity, so nested levels stack up as separate
 * activities. Back and Up finish with a horizontal transition once no more than one fragment is on
 * the back stack.
 */
package com.quaranix.thinbonding.Activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.quaranix.thinbonding.Controller.areAllParentless
import com.quaranix.thinbonding.Controller.hasChildren
import com.quaranix.thinbonding.Controller.isParentless
import com.quaranix.thinbonding.Fragment.IndustryInfosGridFragment
import com.quaranix.thinbonding.Fragment.MainListFragment
import com.quaranix.thinbonding.Model.ViewModel.MainListViewModelType
import com.quaranix.thinbonding.Model.ViewModel.UlSpecsViewModelType
import com.quaranix.thinbonding.Model.swagger.database.infrastructure.itemForUUID
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryCategoryEntity
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryInfoEntity
import com.quaranix.thinbonding.myapplication.R
import com.peejweej.ezandroidtransitionanimations.TransitionAnimationOption
import com.peejweej.ezandroidtransitionanimations.finish
import com.peejweej.ezandroidtransitionanimations.startActivity

/**
 * makeBundle puts exactly one of these keys, and getModel checks CATEGORY_PARAM first.
 */
private const val CATEGORY_PARAM = "CATEGORY_PARAM"
private const val INDUSTRY_INFO_PARAM = "INDUSTRY_INFO_PARAM"

class IndustryInfosActivity : AppCompatActivity(), MainListFragment.ListItemClickListener,
    IndustryInfosGridFragment.GridItemClickListener {

    /**
     * onItemClicked indexes this collection by position, so its order must match the order handed
     * to the fragment.
     */
    var industryInfos: Collection<IndustryInfoEntity> = listOf()

    /**
     * When every entry is parentless, the title is the first entry's category name; otherwise it
     * is the first entry's parent name. "Industry" is used if the list is empty or the relation
     * has no target.
     */
    private val expectedTitle: String
        get() {
            return if (IndustryInfoEntity.areAllParentless(industryInfos)) {
                industryInfos.firstOrNull()?.industryCategory?.target?.name ?: "Industry"
            } else {
                industryInfos.firstOrNull()?.parent?.target?.name ?: "Industry"
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_industry_infos)

        // Missing extras become an empty Bundle, so getModel logs an error and returns null. The
        // list then stays empty and setupFragment adds nothing.
        industryInfos = getModel(this.intent.extras ?: Bundle()) ?: listOf()
        if (industryInfos.isEmpty()) {
            Log.e("IndustryInfosActivity", "IndustryInfosActivity created without proper data")
        }

        val actionBar = supportActionBar
        actionBar?.apply {
            title = expectedTitle
            setDisplayHomeAsUpEnabled(true)
        }

        // On recreation the FragmentManager restores the fragment and its back stack entry.
        if (savedInstanceState == null) {
            setupFragment()
        }
    }

    private fun setupFragment() {
        if (industryInfos.isEmpty()) {
            return
        }
        // If hasChildren reports true, the entries go to MainListFragment; otherwise they go to
        // the grid fragment.
        if (IndustryInfoEntity.hasChildren(industryInfos)) {
            replaceFragment(
                MainListFragment.newInstance(
                    MainListViewModelType.IndustryInfos(
                        industryInfos.toList()
                    )
                )
            )
        } else {
            replaceFragment(
                IndustryInfosGridFragment.newInstance(
                    UlSpecsViewModelType.IndustryInfo(
                        industryInfos.toList()
                    )
                )
            )
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        // The fragment's class name tags the back stack entry. After setupFragment the stack holds
        // one entry, which onBackPressed relies on.
        val backStateName = fragment.javaClass.name

        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.frame_layout, fragment)
        ft.addToBackStack(backStateName)
        ft.commit()
    }



    /**
     * Up finishes with the horizontal animation, and the item is still passed to super afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item!!.itemId) {
            android.R.id.home -> {
                finish(TransitionAnimationOption.HORIZONTAL)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // With only the initial fragment on the stack (count 1), popping would leave an empty
        // frame, so the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish(TransitionAnimationOption.HORIZONTAL)
        }
    }

    override fun onItemClicked(position: Int) {
        // Both the list here and the fragment's list come from toList of the same collection, so
        // position maps to the same entry.
        val info = industryInfos.toList()[position]

        // An entry with children reopens this activity through INDUSTRY_INFO_PARAM so its children
        // are shown. Entries without children go to FamiliesActivity.
        val intent = if (info.children.isNotEmpty()) {
            makeIntent(this, info)
        } else {
            FamiliesActivity.makeIntent(this, info)
        }
        startActivity(intent, TransitionAnimationOption.HORIZONTAL)
    }

    companion object {
        fun makeIntent(context: Context, category: IndustryCategoryEntity): Intent {
            return Intent(context, IndustryInfosActivity::class.java).putExtras(makeBundle(category))
        }

        fun makeIntent(context: Context, info: IndustryInfoEntity): Intent {
            return Intent(context, IndustryInfosActivity::class.java).putExtras(makeBundle(info))
        }

        fun makeBundle(category: IndustryCategoryEntity): Bundle {
            val bundle = Bundle()
            bundle.putString(CATEGORY_PARAM, category.uuid)
            return bundle
        }

        fun makeBundle(info: IndustryInfoEntity): Bundle {
            val bundle = Bundle()
            bundle.putString(INDUSTRY_INFO_PARAM, info.uuid)
            return bundle
        }

        /**
         * Returns null when neither key is present or the UUID lookup finds nothing; otherwise it
         * returns entries sorted by name.
         */
        fun getModel(bundle: Bundle): Collection<IndustryInfoEntity>? {
            if (bundle.containsKey(CATEGORY_PARAM)) {
                val uuid = bundle.getString(CATEGORY_PARAM)
                val model = IndustryCategoryEntity.itemForUUID(uuid)

                model?.let {
                    // With nested infos, only top-level entries that have children are listed
                    if (IndustryInfoEntity.hasChildren(it.industryInfos)) {
                        // Example: infos A (parentless, with children), B (child of A) and C
                        // (parentless, no children) give [A]. B is dropped because it has a
                        // parent, and C is dropped because it has no children.
                        return model.industryInfos.filter { it.isParentless() && it.children.isNotEmpty() }
                            .sortedBy { it.name }
                    } else {
                        return model.industryInfos.sortedBy { it.name }
                    }
                }
            } else if (bundle.containsKey(INDUSTRY_INFO_PARAM)) {
                val uuid = bundle.getString(INDUSTRY_INFO_PARAM)
                val model = IndustryInfoEntity.itemForUUID(uuid)

                model?.let {
                    if (IndustryInfoEntity.hasChildren(it.children)) {
                        // At the info level only children that have their own children are kept,
                        // so every listed row leads one level further down.
                        return model.children.filter { it.children.isNotEmpty() }.sortedBy { it.name }
                    } else {
                        return model.children.sortedBy { it.name }
                    }
                }
            } else {
                Log.e("IndustryInfosActivity", "Tried to get a model without the proper params")
            }
            return null
        }
    }

}
