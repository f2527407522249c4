/*
 * Runs a two-substrate lookup: the user picks a main substrate and then a subtype, twice, and then
 * sees the families that match both subtypes. Tapping a product there opens its product screen.
 * The current step lives in phase. Every selection from a list fragment goes through
 * substrateWasChosen, which records the choice, moves phase forward and calls setupFragments.
 * setupFragments swaps the content fragment and pushes the four stored substrates into the choices
 * fragment. The choices fragment can also jump to any step through phaseRequested.
 * substrateChoicesFragment must be assigned before setupFragments runs, because
 * updateChoicesFragment reads it.
 */
package com.quaranix.thinbonding.Activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.quaranix.thinbonding.Activity.FindBySubstratePhase.FAMILIES
import com.quaranix.thinbonding.Activity.FindBySubstratePhase.FIRST_MAIN
import com.quaranix.thinbonding.Activity.FindBySubstratePhase.FIRST_SUB
import com.quaranix.thinbonding.Activity.FindBySubstratePhase.SECOND_MAIN
import com.quaranix.thinbonding.Activity.FindBySubstratePhase.SECOND_SUB
import com.quaranix.thinbonding.Fragment.FamiliesFragment
import com.quaranix.thinbonding.Fragment.FindBySubstrateChoicesFragment
import com.quaranix.thinbonding.Fragment.FindBySubstrateFragment
import com.quaranix.thinbonding.Fragment.FindBySubstrateListFragment
import com.quaranix.thinbonding.Model.ViewModel.FamiliesViewModelType
import com.quaranix.thinbonding.Model.ViewModel.matchesFor
import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity
import com.quaranix.thinbonding.Model.swagger.database.models.SubstrateEntity
import com.quaranix.thinbonding.myapplication.R
import com.peejweej.ezandroidtransitionanimations.TransitionAnimationOption
import com.peejweej.ezandroidtransitionanimations.finish
import com.peejweej.ezandroidtransitionanimations.startActivity

class FindBySubstrateActivity : AppCompatActivity(), FamiliesFragment.FamiliesFragmentListener {
	/**
	 * Assigned in onCreate before the first setupFragments call; any read before that throws.
	 */
	lateinit var substrateChoicesFragment: FindBySubstrateChoicesFragment

	companion object {
		fun makeIntent(context: Context): Intent {
			return Intent(context, FindBySubstrateActivity::class.java)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_find_by_substrate)
		supportActionBar?.title = resources.getString(R.string.pickFirstSubstrate)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)

		// The choices fragment is created on first creation; on recreation the FragmentManager has
		// restored it, and it is looked up and wired again.
		if (savedInstanceState == null) {
			val fragment = FindBySubstrateChoicesFragment.newInstance().apply {
				// Taps on the choices fragment set the step directly instead of going through
				// substrateWasChosen.
				selectionAction = { phaseRequested(it) }
			}
			replaceFragment(fragment, R.id.findBySubstrateChoicesFragmentContainerLayout)

			substrateChoicesFragment = fragment
		} else {
			// The cast assumes that the fragment the FragmentManager restored in this container is
			// the choices fragment; the callback is not restored with it, so it is set again here.
			substrateChoicesFragment = supportFragmentManager.findFragmentById(R.id.findBySubstrateChoicesFragmentContainerLayout) as FindBySubstrateChoicesFragment
			substrateChoicesFragment.selectionAction = { phaseRequested(it) }
		}

		// On recreation this instance starts at FIRST_MAIN with no substrates stored, because
		// nothing here saves phase or the four choices.
		setupFragments()
	}

	/**
	 * Choosing a main substrate clears the subtype on the same side, so a subtype never outlives a
	 * change of its main.
	 */
	var firstMainSubstrate: SubstrateEntity? = null
	var firstSubtypeSubstrate: SubstrateEntity? = null
	var secondMainSubstrate: SubstrateEntity? = null
	var secondSubtypeSubstrate: SubstrateEntity? = null

	private fun setupFragments() {
		// phase is a mutable property, so it cannot be smart-cast; subtype and families steps cast
		// it again to read their payload.
		val fragment = when (phase) {
			is FIRST_MAIN -> FindBySubstrateFragment.newParentSubstratesInstance().apply { selectionAction = { substrateWasChosen(it) } }
			is SECOND_MAIN -> FindBySubstrateFragment.newParentSubstratesInstance().apply { selectionAction = { substrateWasChosen(it) } }
			is FIRST_SUB -> FindBySubstrateListFragment.newSubtypesInstance((phase as FIRST_SUB).value.uuid).apply { selectionAction = { substrateWasChosen(it) } }
			is SECOND_SUB -> FindBySubstrateListFragment.newSubtypesInstance((phase as SECOND_SUB).value.uuid).apply { selectionAction = { substrateWasChosen(it) } }
			is FAMILIES -> FamiliesFragment.newInstance(FamiliesViewModelType.Families((phase as FAMILIES).value))

		}

		replaceFragment(fragment, R.id.frame_layout)


		updateChoicesFragment()
	}

	private fun updateChoicesFragment() {
		substrateChoicesFragment.firstMainSubstrate = firstMainSubstrate
		substrateChoicesFragment.firstSubtypeSubstrate = firstSubtypeSubstrate
		substrateChoicesFragment.secondMainSubstrate = secondMainSubstrate
		substrateChoicesFragment.secondSubtypeSubstrate = secondSubtypeSubstrate
		substrateChoicesFragment.updateViews()
	}

	private fun replaceFragment(fragment: Fragment, layout: Int) {
		// The back stack entry is named after the fragment class.
		val backStateName = fragment.javaClass.name
		val manager = supportFragmentManager

		val ft = manager.beginTransaction()
		ft.replace(layout, fragment)
		ft.addToBackStack(backStateName)
		ft.commit()
	}

	// Current step of the two-substrate selection flow
	var phase: FindBySubstratePhase = FIRST_MAIN()

	override fun onOptionsItemSelected(item: MenuItem?): Boolean {
		when (item!!.itemId) {
			android.R.id.home -> finish(TransitionAnimationOption.HORIZONTAL)
		}

		return super.onOptionsItemSelected(item)
	}

	/**
	 * Back closes the whole activity rather than popping fragment transactions.
	 */
	override fun onBackPressed() {
		finish(TransitionAnimationOption.HORIZONTAL)
	}

	/**
	 * Example: FIRST_MAIN, choose A → FIRST_SUB(A); choose a1 → SECOND_MAIN; choose B →
	 * SECOND_SUB(B); choose b1 → FAMILIES(matchesFor(a1, b1)).
	 */
	private fun substrateWasChosen(substrate: SubstrateEntity) {
		when (phase) {
			is FIRST_MAIN -> {
				firstMainSubstrate = substrate
				firstSubtypeSubstrate = null
				phase = FIRST_SUB(substrate)
			}
			is FIRST_SUB -> {
				firstSubtypeSubstrate = substrate
				// If a second subtype is already stored, for example after jumping back through
				// phaseRequested, the flow goes straight to the matches.
				if (secondSubtypeSubstrate == null) {
					phase = SECOND_MAIN()
				} else {
					val matches = SubstrateEntity.matchesFor(secondSubtypeSubstrate!!, substrate)
					phase = FAMILIES(matches)
				}
			}
			is SECOND_MAIN -> {
				secondMainSubstrate = substrate
				secondSubtypeSubstrate = null
				phase = SECOND_SUB(substrate)
			}

			is SECOND_SUB -> {
				secondSubtypeSubstrate = substrate
				// Without a first subtype, phase stays SECOND_SUB and the same subtype list is
				// shown again.
				if (firstSubtypeSubstrate != null) {
					val matches = SubstrateEntity.matchesFor(firstSubtypeSubstrate!!, substrate)
					phase = FAMILIES(matches)
				}
			}
			is FAMILIES -> {
			}
		}

		// This also runs in FAMILIES, which rebuilds the families fragment.
		setupFragments()
	}

	/**
	 * Stored substrates are left as they are, so the choices fragment keeps showing earlier picks.
	 */
	fun phaseRequested(phase: FindBySubstratePhase) {
		this.phase = phase
		setupFragments()
	}

	override fun onItemSelection(item: ProductEntity) {
		startActivity(ProductActivity.makeIntent(this, item), TransitionAnimationOption.HORIZONTAL)
	}
}
