/*
 * Shows one product's details (family colour and name, code, description, image, construction,
 * adhesion and environmental values) with buttons to save it to a folder and open its data sheet.
 * newInstance puts the product into the arguments bundle as a Parcelable, onCreate reads it back
 * into modelType, and onResume calls updateViews, which fills the views and wires the click
 * listeners. Saving or removing the product calls updateViews again, so the save icon follows the
 * saved state. updateViews uses view!! throughout, so it may only run while the fragment's view
 * exists.
 */
package com.quaranix.thinbonding.Fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.quaranix.thinbonding.Activity.FullscreenActivity
import com.quaranix.thinbonding.Activity.PDFViewerActivity
import com.quaranix.thinbonding.Model.SavedItemsFolderEntity
import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity
import com.quaranix.thinbonding.View.extensions.ImageType
import com.quaranix.thinbonding.View.extensions.TextType
import com.quaranix.thinbonding.View.extensions.loadImage
import com.quaranix.thinbonding.View.extensions.setText
import com.quaranix.thinbonding.myapplication.R
import com.peejweej.ezandroidtransitionanimations.TransitionAnimationOption
import com.peejweej.ezandroidtransitionanimations.startActivity

class ProductDetailFragment : Fragment() {

    /**
     * Stays null until onCreate reads the arguments; when null, updateViews skips every product
     * field but still sets up the PDF and save icons.
     */
    internal var modelType: ProductEntity? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            modelType = modelFromBundle(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_product_details, container, false)
    }

    /**
     * Rebuilding here means the fields and save icon are recomputed each time the fragment comes
     * back to the foreground, not only when it is first created.
     */
    override fun onResume() {
        super.onResume()
        updateViews()
    }

    private fun updateViews() {
        modelType?.let {type ->
            var colorString = "#AAAAAA"
            // The family colour is stored without the leading hash, so "FF0000" becomes "#FF0000";
            // with no family or no colour the indicator stays grey "#AAAAAA".
            type.families?.firstOrNull()?.let { family ->
                colorString = "#" + (family.color ?: "AAAAAA")
            }

            this.view!!.findViewById<CardView>(R.id.productDescriptionColorIndicatorCardView).setCardBackgroundColor(Color.parseColor(colorString))

            // Only the first family is used, both for the colour and for this name.
            val familyName = type.families?.firstOrNull()?.name ?: ""
            this.view!!.findViewById<TextView>(R.id.productDescriptionFamilyTextView).setText(TextType.from(familyName))

            // The icon shows the filled "added" state when the product is in any saved folder and
            // the plain save icon otherwise.
            val isSaved = SavedItemsFolderEntity.productIsSaved(type)
            val imageId = if (isSaved) {
                R.drawable.ic_icon_added_to_list
            } else {
                R.drawable.ic_save
            }
            this.view!!.findViewById<ImageView>(R.id.saveImageView).setImageResource(imageId)

            this.view!!.findViewById<TextView>(R.id.productDescriptionCodeTextView).setText(TextType.from(type.code))

            this.view!!.findViewById<TextView>(R.id.productDetailsExplanationTextView).setText(TextType.from(type.productDescrip ?: ""), true)

            // Missing values are replaced with empty strings before being wrapped, so no field is
            // ever passed null.
            this.view!!.findViewById<ImageView>(R.id.productDetailsProductImageView).loadImage(ImageType.from(type.imageIconUrl ?: ""))
            this.view!!.findViewById<TextView>(R.id.productDetailsConstructionCaliperTextView).setText(TextType.from(type.thicknessTotal ?: ""))
            this.view!!.findViewById<TextView>(R.id.productDetailsConstructionLinerTypeTextView).setText(TextType.from(type.linerType ?: ""))
            this.view!!.findViewById<TextView>(R.id.productDetailsConstructionLinerCaliperTextView).setText(TextType.from(type.thicknessLiner ?: ""))
            this.view!!.findViewById<TextView>(R.id.productDetailsConstructionMasterSizeTextView).setText(TextType.from(type.masterSize ?: ""))
            this.view!!.findViewById<TextView>(R.id.productDetailAdhesionFoamTextView).setText(TextType.from(type.adhesionFoam ?: ""))
            this.view!!.findViewById<TextView>(R.id.productDetailAdhesionLSETextView).setText(TextType.from(type.adhesionLsePlastic ?: ""))
            this.view!!.findViewById<TextView>(R.id.productDetailAdhesionHSETextView).setText(TextType.from(type.adhesionHsePlastic ?: ""))
            this.view!!.findViewById<TextView>(R.id.productDetailAdhesionMetalTextView).setText(TextType.from(type.adhesionMetal ?: ""))
            this.view!!.findViewById<TextView>(R.id.productDetailsEnvironmentalChemicalResistanceTextView).setText(TextType.from(type.chemResistance ?: ""))
            this.view!!.findViewById<TextView>(R.id.productDetailsEnvironmentalLowTempTextView).setText(TextType.from(type.tempLowF ?: ""))
            this.view!!.findViewById<TextView>(R.id.productDetailsEnvironmentalHighTempTextView).setText(TextType.from(type.tempHighF ?: ""))

            // Tapping the product image opens the full-size image, if there is one
            this.view!!.findViewById<ImageView>(R.id.productDetailsProductImageView).setOnClickListener { _ ->
                type.imageFullSizeUrl?.let {
                    // The product code is sent as the "heading" extra and the full-size URL as
                    // "imageUrl".
                    val intent = Intent(requireContext(), FullscreenActivity::class.java)
                    intent.putExtra("heading", type.code)
                    intent.putExtra("imageUrl", type.imageFullSizeUrl ?: "")
                    startActivity(this, intent, TransitionAnimationOption.VERTICAL)
                }
            }
        }

        // This part runs outside the product block, so with no product, or a product with no PDFs,
        // the data sheet icon is shown disabled; only the first PDF is ever opened.
        val pdfInfo = modelType?.pdfs?.firstOrNull()

        val imageId = if (pdfInfo != null) {
            R.drawable.icon_data_sheet
        } else {
            R.drawable.icon_data_sheet_disabled
        }
        this.view!!.findViewById<ImageView>(R.id.pdfImageView).setImageResource(imageId)
        this.view!!.findViewById<ImageView>(R.id.pdfImageView).isClickable = (pdfInfo != null)
        // pdfSelected checks again for a PDF, so a tap with none opens nothing.
        this.view!!.findViewById<ImageView>(R.id.pdfImageView).setOnClickListener {
            pdfSelected()
        }

        this.view!!.findViewById<ImageView>(R.id.saveImageView).setOnClickListener {
            saveItemPressed()
        }
    }

    /**
     * Acts as a toggle: a product already in a folder is removed from that folder and the views
     * refreshed, otherwise it goes through the save path.
     */
    private fun saveItemPressed() {
        modelType?.let {type ->
            val savedFolder = SavedItemsFolderEntity.savedFolderForProduct(type)
            if (savedFolder != null) {
                savedFolder.removeProduct(type)
                updateViews()
            } else {
                saveProduct(type)
            }
        }
    }

    private fun saveProduct(product: ProductEntity) {
        // With sub-folders the user must pick a folder first; without them the product goes
        // straight into the home folder.
        if (SavedItemsFolderEntity.hasSubFolders()) {
            showFolderPickerToSave(product)
        } else {
            saveProduct(product, SavedItemsFolderEntity.homeFolder)
        }
    }

    /**
     * Refreshing after the add swaps the save icon to its "added" state.
     */
    private fun saveProduct(product: ProductEntity, folder: SavedItemsFolderEntity) {
        folder.addProduct(product)
        updateViews()
    }

    /**
     * The callback runs when a folder is chosen and saves into it; showing the picker on the child
     * fragment manager ties it to this fragment.
     */
    private fun showFolderPickerToSave(product: ProductEntity) {
        val fragment = FolderChoosingFragment.newInstance { folder ->
            saveProduct(product, folder)
        }
        fragment.show(childFragmentManager, "FolderChoosingFragment")
    }

    private fun pdfSelected() {
        // Needs an attached activity and a product with at least one PDF; if either is missing the
        // tap does nothing.
        activity?.let {activity ->
            modelType?.let { productModel ->
                productModel.pdfs?.firstOrNull()?.let { pdfModel ->
                    val intent = PDFViewerActivity.makeIntent(activity, pdfModel)
                    startActivity(activity, intent, TransitionAnimationOption.VERTICAL)
                }
            }
        }
    }


    companion object {
        /**
         * The one key shared by makeBundle and modelFromBundle, so both must keep using it.
         */
        private const val TRANSFER_DATA_PARAM = "TRANSFER_DATA_PARAM"

        /**
         * Passing the product through arguments rather than a constructor lets Android restore it
         * when the fragment is recreated.
         */
        internal fun newInstance(type: ProductEntity): ProductDetailFragment {
            val args = makeBundle(type)
            val fragment = ProductDetailFragment()
            fragment.arguments = args
            return fragment
        }

        private fun makeBundle(model: ProductEntity): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(TRANSFER_DATA_PARAM, model)
            return bundle
        }

        private fun modelFromBundle(bundle: Bundle): ProductEntity? {
            // Returns null when the key is absent, leaving modelType null.
            return bundle.getParcelable(TRANSFER_DATA_PARAM)
        }
    }
}
