/*
 * Shows one saved-items folder. onCreate resolves the folder from the launching intent's extras
 * through getModel, sets the title from it, adds a SavedItemsFragment for it and then gets the
 * SavedItemsViewModel. onResume wires the add-folder and PDF buttons each time the screen returns,
 * and the PDF button stays disabled until makePDF calls back into pdfLoaded. The companion builds
 * the two kinds of intent, a home flag or a parcelled folder, that getModel later decodes, so both
 * sides must use the same Params keys. Back navigation pops fragments until one is left, then
 * finishes with a horizontal transition.
 */
package com.quaranix.thinbonding.Activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.quaranix.thinbonding.Fragment.SavedItemsFragment
import com.quaranix.thinbonding.Main.AppContext
import com.quaranix.thinbonding.Model.SavedItemsFolderEntity
import com.quaranix.thinbonding.Model.ViewModel.SavedItemsViewModel
import com.quaranix.thinbonding.View.extensions.ImageType
import com.quaranix.thinbonding.View.extensions.loadImage
import com.quaranix.thinbonding.myapplication.R
import com.peejweej.ezandroidtransitionanimations.TransitionAnimationOption
import com.peejweej.ezandroidtransitionanimations.finish
import com.peejweej.ezandroidtransitionanimations.startActivity

import java.io.File

class SavedProductsActivity : AppCompatActivity() {
    var model: SavedItemsFolderEntity? = null
    var viewModel: SavedItemsViewModel? = null


    /**
     * A missing folder or an empty home folder gives the noSavedItem string, and a non-empty home
     * folder gives savedItem. Any other folder shows its own folderName.
     */
    private fun expectedTitle(): String {
        val model = this.model ?: return resources.getString(R.string.noSavedItem)
        return if (!model.isHomeFolder) {
            model.folderName
        } else {
            if (model.savedItems.isEmpty()) {
                resources.getString(R.string.noSavedItem)
            } else {
                resources.getString(R.string.savedItem)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_saved_products)
        // intent.extras!! throws if the activity is started without extras. getModel can still
        // return null when neither key is present.
        this.model = getModel(intent.extras!!)

        setSupportActionBar(findViewById(R.id.toolbar) as Toolbar)
        val title = findViewById(R.id.savedProductsTitle) as TextView
        title.text = this.expectedTitle()
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // When the extras resolve to no folder, no fragment is added and the frame stays empty. On
        // recreation the FragmentManager restores the fragments and their back stack.
        if (null != this.model && savedInstanceState == null) {
            this.replaceFragment(SavedItemsFragment.newInstance(this.model!!))
        }
        // onResume reads viewModel, and it runs after onCreate, so the field is set by the time
        // the buttons are wired.
        this.viewModel = ViewModelProviders.of(this).get(SavedItemsViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Listeners and visibility are set again on every resume, so a change to canAddFolder
        // while the screen was away shows up when it returns.
        val addFolderButton = findViewById(R.id.savedItemsAddFolder) as ImageButton
        addFolderButton.setOnClickListener { view -> addFolderClicked(view) }
        val canAddFolder = viewModel?.canAddFolder ?: false
        addFolderButton.visibility = if (canAddFolder) View.VISIBLE else View.GONE
        val pdfButton = findViewById(R.id.savedItemsAllPDFButton) as ImageButton
        // The button starts disabled with the disabled icon, and pdfLoaded enables it only when
        // makePDF yields a non-null file.
        pdfButton.isEnabled = false
        pdfButton.setOnClickListener { view -> viewPDFClicked(view) }
        pdfButton.loadImage(ImageType.from(R.drawable.icon_data_sheet_disabled))
        model?.makePDF { file -> pdfLoaded(file) }
    }

    /**
     * A non-null file enables the button with the white icon. A null file leaves it disabled with
     * the disabled icon.
     */
    private fun pdfLoaded(file: File?) {
        val pdfButton = findViewById(R.id.savedItemsAllPDFButton) as ImageButton
        if (null != file) {
            pdfButton.isEnabled = true
            pdfButton.loadImage(ImageType.from(R.drawable.icon_data_sheet_white))
        } else {
            pdfButton.isEnabled = false
            pdfButton.loadImage(ImageType.from(R.drawable.icon_data_sheet_disabled))
        }
    }

    /**
     * The OK handler passes the typed text to viewModel.addFolder as it is, even when it is empty.
     * Cancel only dismisses the dialog.
     */
    private fun addFolderClicked(view: View) {
        val input = EditText(this)

        input.inputType = InputType.TYPE_CLASS_TEXT
        AlertDialog.Builder(this)
            .setTitle("Add New Folder")
            .setView(input)
            .setPositiveButton("OK") { dialog, _ ->
                viewModel?.addFolder(input.text.toString())
                dialog.dismiss()
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun viewPDFClicked(view: View) {
        // This reads model.pdf, not the file passed to pdfLoaded. If the model or its pdf is null,
        // the click does nothing.
        val pdf = this.model?.pdf ?: return
        openPDF(pdf)
    }

    private fun openPDF(file: File) {
        this.startActivity(
            PDFViewerActivity.makeIntent(AppContext.context, file),
            TransitionAnimationOption.VERTICAL
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up finishes the activity, but super is still called and its result is returned.
        if (item.itemId == android.R.id.home) {
            this.finish(TransitionAnimationOption.HORIZONTAL)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        // With a single entry, popping would leave the frame empty, so the activity finishes
        // instead.
        if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStack()
        } else {
            finish(TransitionAnimationOption.HORIZONTAL)
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        // The class name is used as the back stack tag, so every SavedItemsFragment shares the
        // same tag.
        val backStateName = fragment.javaClass.name

        val manager = supportFragmentManager

        // If this tag is already on the stack, the entries above it are popped, and a true result
        // skips adding the new fragment.
        val fragmentPopped = manager.popBackStackImmediate(backStateName, 0)

        if (!fragmentPopped) { //fragment not in back stack, create it.
            val transaction = manager.beginTransaction()
            // replace swaps out whatever fragment is in frame_layout, and addToBackStack records
            // the change under the tag so that popping undoes it.
            transaction.replace(R.id.frame_layout, fragment)
            transaction.addToBackStack(backStateName)
            transaction.commit()
        }
    }

    companion object {

        fun makeHomeFolderIntent(context: Context): Intent {
            // getModel checks only that the HOME key is present, not its boolean value.
            return Intent(context, SavedProductsActivity::class.java).putExtra(Params.HOME.value, true)
        }

        fun makeFolderIntent(context: Context, folder: SavedItemsFolderEntity): Intent {
            return Intent(context, SavedProductsActivity::class.java)
                .putExtra(Params.FOLDER.value, folder)
        }

        fun getModel(bundle: Bundle): SavedItemsFolderEntity? {
            return when {
                // HOME is checked first, so an intent carrying both keys opens the home folder.
                bundle.containsKey(Params.HOME.value) -> SavedItemsFolderEntity.homeFolder
                bundle.containsKey(Params.FOLDER.value) -> {
                    // The as? cast turns a parcel of another type into null instead of throwing.
                    val result = bundle.getParcelable<Parcelable>(Params.FOLDER.value) as? SavedItemsFolderEntity
                    if (null != result) {
                        // The decoded folder is attached to SavedItemsFolderEntity.entityBox
                        // before it is returned. A null result skips this step.
                        SavedItemsFolderEntity.entityBox.attach(result)
                    }
                    result
                }
                else -> null
            }
        }

        private enum class Params(val value: String) {
            HOME("HOME"),
            FOLDER("FOLDER");

            companion object {
                /**
                 * The map is built once from all values, and from returns null for any string that
                 * is not a key.
                 */
                private val map = values().associateBy(Params::value)
                fun from(value: String) = map[value]
            }
        }
    }
}
