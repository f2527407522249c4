package com.quaranix.thinbonding.Activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.quaranix.thinbonding.Controller.DataProvider
import com.quaranix.thinbonding.Fragment.MainListFragment
import com.quaranix.thinbonding.Model.ViewModel.MainListViewModelType
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryCategoryEntity
import com.quaranix.thinbonding.myapplication.R
import com.peejweej.ezandroidtransitionanimations.TransitionAnimationOption
import com.peejweej.ezandroidtransitionanimations.finish
import com.peejweej.ezandroidtransitionanimations.startActivity

class HomeActivity : AppCompatActivity(), MainListFragment.ListItemClickListener {

    private fun resetData() {
        industryCategories = DataProvider.industryCategories
    }

    private lateinit var industryCategories: List<IndustryCategoryEntity>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        // After recreation the fragment manager restores the list fragment itself, so it is only
        // added on a fresh start.
        if (savedInstanceState == null) {
            val mainListFragment = MainListFragment.newInstance(MainListViewModelType.HomeScreen(Unit), true)
            replaceFragment(mainListFragment)
        }

        // The lateinit list is not saved in the bundle, so it is re-read on every create.
        // onItemClicked depends on it being set.
        resetData()
    }

    /**
     * Inflate the menu
     *
     * @param menu The options menu that should be inflated
     *
     * @return boolean Whether creating the options menu was successful
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.options_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }


    /**
     * Replace the fragment of the screen
     *
     * @param fragment  The fragment to insert into the screen
     */
    private fun replaceFragment(fragment: Fragment) {
        // The class name is the back stack tag. If an entry with that name exists, popping with
        // flags 0 returns to it and keeps it, so no new transaction is made.
        val backStateName = fragment.javaClass.name
        val backStackExists = supportFragmentManager.popBackStackImmediate(backStateName, 0)

        if (!backStackExists) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.frame_layout, fragment)
            transaction.addToBackStack(backStateName)
            transaction.commit()
        }
    }

    /**
     * Handles item clicks in the options menu
     *
     * @param item The item clicked. May be null.
     *
     * @return boolean Whether consuming the click successful
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val id = item?.itemId
        if (id == android.R.id.home) {
            this.finish(TransitionAnimationOption.HORIZONTAL)
            return true
        } else if (id == R.id.search_item) {
            goToSearchActivity()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Navigates back through the fragment back stack before finishing the activity
     * with a horizontal transition.
     */
    override fun onBackPressed() {
        // replaceFragment puts even the first fragment on the back stack, so a count of 1 means
        // only the home list is left. Popping it would empty frame_layout.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            this.finish(TransitionAnimationOption.HORIZONTAL)
        }
    }

    /**
     * Called when the search menu item is selected / search icon clicked.
     *
     *
     * Starts the [SearchActivity].
     */
    private fun goToSearchActivity() {
        val intent = SearchActivity.makeIntent(this)
        this.startActivity(intent, TransitionAnimationOption.VERTICAL)
    }

    override fun onItemClicked(position: Int) {
        // Positions 0-2 are fixed rows, then one per category, then saved items. With 4
        // categories, 3..6 are categories and 7 is saved items. Unmapped positions do nothing.
        val homeIndex = HomeIndexes.valueFromIndex(position, industryCategories.size)

        val intent = homeIndex?.intentFor(position, industryCategories, this)
        intent?.let {
            this.startActivity(it, TransitionAnimationOption.HORIZONTAL)
        }
    }
}
