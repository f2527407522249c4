/*
 * Shows two substrate pairs, each a main substrate plus a subtype, as four tappable cards, and
 * reports each tap to the host as a FindBySubstratePhase through selectionAction. The host assigns
 * the four substrate fields and the callback, then calls updateViews to redraw. Drawing happens
 * only while the fragment is resumed, and onResume redraws so that values set while paused still
 * appear. Taps are gated: a subtype card needs its main substrate chosen, and the second main
 * needs the whole first pair.
 */
package com.quaranix.thinbonding.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.quaranix.thinbonding.Activity.FindBySubstratePhase
import com.quaranix.thinbonding.Main.AppContext
import com.quaranix.thinbonding.Model.swagger.database.models.SubstrateEntity
import com.quaranix.thinbonding.View.extensions.ImageType
import com.quaranix.thinbonding.View.extensions.TextType
import com.quaranix.thinbonding.View.extensions.loadImage
import com.quaranix.thinbonding.View.extensions.setText
import com.quaranix.thinbonding.myapplication.R

class FindBySubstrateChoicesFragment: Fragment() {
    /**
     * The four selections are plain mutable fields. Assigning one does not redraw anything, so the
     * host must call updateViews afterwards.
     */
    var secondMainSubstrate: SubstrateEntity? = null
    var firstMainSubstrate: SubstrateEntity? = null
    var firstSubtypeSubstrate: SubstrateEntity? = null
    var secondSubtypeSubstrate: SubstrateEntity? = null
    /**
     * True only between onResume and onPause. It keeps updateViews from touching the view
     * hierarchy while the fragment is not resumed.
     */
    var isShowing = false

    /**
     * Callback supplied by the host. While it is null, every tap is silently ignored.
     */
    var selectionAction: ((FindBySubstratePhase) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_find_by_substrate_choices, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click handlers read the substrate fields when a tap happens, not when they are
        // bound, so later assignments take effect without rebinding.
        requireView()
                .findViewById<CardView>(R.id.chooseSubstrateFirstMainSubstrateCardView)
                .setOnClickListener(this::firstMainClicked)
        requireView()
                .findViewById<CardView>(R.id.chooseSubstrateSecondMainSubstrateCardView)
                .setOnClickListener(this::secondMainClicked)
        requireView()
                .findViewById<CardView>(R.id.chooseSubstrateFirstSubSubstrateCardView)
                .setOnClickListener(this::firstSubClicked)
        requireView()
                .findViewById<CardView>(R.id.chooseSubstrateSecondSubSubstrateCardView)
                .setOnClickListener(this::secondSubClicked)
    }

    override fun onResume() {
        super.onResume()
        isShowing = true
        this.updateViews()
    }

    override fun onPause() {
        super.onPause()
        isShowing = false
    }

    fun updateViews() {
        // Returning early loses nothing, because onResume calls this again and draws whatever was
        // assigned in the meantime.
        if (!isShowing) return

        requireView()
                .findViewById<ImageView>(R.id.findBySubstrateChoicesFirstMainImageView)
                .loadImage(ImageType.from(firstMainSubstrate?.imageIconUrl))
        requireView()
                .findViewById<TextView>(R.id.findBySubstrateChoicesFirstMainTextView)
                .setText(TextType.fromOptional((this.firstMainSubstrate?.name) ?: "–"))
        requireView()
                .findViewById<ImageView>(R.id.findBySubstrateChoicesSecondMainImageView)
                .loadImage(ImageType.from(secondMainSubstrate?.imageIconUrl))
        requireView()
                .findViewById<TextView>(R.id.findBySubstrateChoicesSecondMainTextView)
                .setText(TextType.fromOptional((this.secondMainSubstrate?.name) ?: "–"))
        requireView()
                .findViewById<TextView>(R.id.findBySubstrateChoicesFirstSubtypeTextView)
                .setText(TextType.fromOptional((this.firstSubtypeSubstrate?.name) ?: "–"))
        requireView()
                .findViewById<TextView>(R.id.findBySubstrateChoicesSecondSubtypeTextView)
                .setText(TextType.fromOptional((this.secondSubtypeSubstrate?.name) ?: "–"))
        // A subtype card turns dark gray once its subtype is chosen and stays light gray while it
        // is empty. The main cards are never recolored here.
        val firstSubBackgroundId = when (this.firstSubtypeSubstrate) {
            null -> R.color.find_by_substrate_light_gray
            else -> R.color.find_by_substrate_dark_gray
        }
        // Colors are resolved through the app-wide AppContext.context rather than the fragment's
        // own context.
        val firstSubBackgroundColor = AppContext.context.resources.getColor(firstSubBackgroundId)
        requireView()
                .findViewById<CardView>(R.id.chooseSubstrateFirstSubSubstrateCardView)
                .setCardBackgroundColor(firstSubBackgroundColor)

        val secondSubBackgroundId = when (this.secondSubtypeSubstrate) {
            null -> R.color.find_by_substrate_light_gray
            else -> R.color.find_by_substrate_dark_gray
        }
        val secondSubBackgroundColor = AppContext.context.resources.getColor(secondSubBackgroundId)
        requireView()
                .findViewById<CardView>(R.id.chooseSubstrateSecondSubSubstrateCardView)
                .setCardBackgroundColor(secondSubBackgroundColor)
    }

    fun firstMainClicked(view: View) {
        this.selectionAction?.invoke(FindBySubstratePhase.FIRST_MAIN())
    }

    fun firstSubClicked(view: View) {
        // Fires only once a first main substrate exists, and the event carries that substrate.
        firstMainSubstrate?.also {
            this.selectionAction?.invoke(FindBySubstratePhase.FIRST_SUB(it))
        }
    }

    fun secondMainClicked(view: View) {
        // Both parts of the first pair must be set. For example, with the first main chosen but
        // its subtype still null, the tap is ignored.
        if (firstMainSubstrate == null || firstSubtypeSubstrate == null) return
        this.selectionAction?.invoke(FindBySubstratePhase.SECOND_MAIN())
    }

    fun secondSubClicked(view: View) {
        // Mirrors firstSubClicked. Nothing happens until a second main substrate is chosen, and
        // the event carries it.
        secondMainSubstrate?.also {
            this.selectionAction?.invoke(FindBySubstratePhase.SECOND_SUB(it))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): FindBySubstrateChoicesFragment {
            return FindBySubstrateChoicesFragment()
        }
    }
}

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
