package com.quaranix.thinbonding.Activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders

import com.quaranix.thinbonding.Fragment.SearchResultsFragment
import com.quaranix.thinbonding.Model.ViewModel.SearchOption
import com.quaranix.thinbonding.Model.ViewModel.SearchViewModel
import com.quaranix.thinbonding.myapplication.R
import com.peejweej.ezandroidtransitionanimations.finish
import com.peejweej.ezandroidtransitionanimations.TransitionAnimationOption

import kotlinx.android.synthetic.main.activity_search.*

class SearchActivity : AppCompatActivity() {

    /** Storage */
    private lateinit var viewModel : SearchViewModel
    private var searchTextWatcher : TextWatcher? = null

    /** Create an intent to this activity */
    companion object {
        /**
         * Builds a plain intent with no extras; the caller starts it and picks any transition.
         */
        fun makeIntent(context: Context): Intent
        {
            return Intent(context, SearchActivity::class.java)
        }
    }

    // Load the activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before replaceFragment, because that needs the results container
        // to exist.
        setContentView(R.layout.activity_search)

        // Create viewmodel
        viewModel = ViewModelProviders.of(this).get(SearchViewModel::class.java)

        // Load fragment
        replaceFragment(SearchResultsFragment.newInstance())
    }

    // Set up the search input listeners
    override fun onResume() {
        super.onResume()

        // Open keyboard
        searchActivityEditText.requestFocus()

        // Start search when search button is clicked
        searchActivityEditText.setOnEditorActionListener(::searchEditorAction)

        // Start search when radio button is clicked
        searchRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            radioGroupChangedTo(SearchOption.fromInt(checkedId))
        }

        // Every time the text changes run search; the watcher of an earlier resume is removed first,
        // so each change runs one search
        searchActivityEditText.removeTextChangedListener(searchTextWatcher)
        searchTextWatcher = object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Typing searches live with dismiss false, so the keyboard stays open while the user
            // edits.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Make the call
                runSearch(searchActivityEditText.text.toString(), false)
            }
        }
        searchActivityEditText.addTextChangedListener(searchTextWatcher)

    }

    /** Replace fragment */
    private fun replaceFragment(fragment: Fragment)
    {
        // Get fragment class name
        val fragmentName = fragment.javaClass.name

        // If the current back stack already includes the Instance name interrupt
        if(supportFragmentManager.popBackStackImmediate(fragmentName, 0)) return

        // Create the fragment transaction
        val transaction : FragmentTransaction = supportFragmentManager.beginTransaction()

        // Replace to current fragment view
        transaction.replace(R.id.searchResultsFragmentContainerLayout, fragment)

        // Register in the back stack under the fragment class name
        transaction.addToBackStack(fragmentName)

        // Execute transaction
        transaction.commit()
    }

    /** Clear search browsing */
    fun clearSearchWasClicked(view: View)
    {
        // Clear search string
        searchActivityEditText.setText("")

        // Put the focus back on the editted and show keyboard and handle search buttons
        searchActivityEditText.requestFocus()
        // The setText above fires the text watcher, so the empty string already reached the view
        // model without closing the keyboard.
        showKeyboard(this)
    }

    /** Handle an editor action from the keyboard */
    fun searchEditorAction(view: View, actionID: Int?, event: KeyEvent?) : Boolean
    {
        // Only key-down counts for Enter, so one press (down then up) runs one search.
        if(actionID == EditorInfo.IME_ACTION_DONE || actionID == EditorInfo.IME_ACTION_GO ||
                (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER))
        {
            // Run search
            runSearch(searchActivityEditText.text.toString())
        }
        // Every editor action is reported as handled, even ones that start no search.
        return true
    }

    /** Update search screen when the radio group changes */
    fun radioGroupChangedTo(option: SearchOption?)
    {
        // Catch setting
        option?.let {
            // Update the shared view model
            viewModel.searchOption = it
        }
    }

    /** Update search screen when the search editor is changed */
    fun runSearch(searchText: String, dismiss: Boolean = true)
    {
        // Submitted searches close the keyboard so the results are fully visible; live typing
        // skips this.
        if(dismiss)
        {
            // Clear keyboard for closer inspection of items
            searchActivityEditText.clearFocus()
            // Focus is cleared first so the field does not reopen the keyboard.
            dismissKeyboard(this)
        }

        // Update the shared view model
        viewModel.searchString = searchText
    }

    // Handle back button action
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when(item.itemId)
    {
        // The toolbar up arrow takes the same exit path as the back key.
        android.R.id.home ->
        {
            goBack()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    // Handle back button action
    override fun onBackPressed() {
        // Super is not called, so back always leaves the activity and never pops the fragment back
        // stack.
        goBack()
    }

    // Back button was clicked
    fun backButtonWasClicked(view: View) {
        // The View parameter matches the signature an android:onClick handler needs.
        goBack()
    }

    // Go back to the previous activity
    fun goBack()
    {
        // Close keyboard
        dismissKeyboard(this)

        // Return to main activity
        finish(TransitionAnimationOption.VERTICAL)
    }
}

fun showKeyboard(activity: Activity) {
    val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.showSoftInput(activity.currentFocus, InputMethodManager.SHOW_IMPLICIT)
}

fun dismissKeyboard(activity: Activity) {
    val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
}
