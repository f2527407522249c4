/*
 * Turns a roll's width, length and optional price into area and price-per-area results, and lets
 * the user share them. The width and length fields are entered in inches and yards or in
 * millimeters and meters. Text watchers on the width and length fields convert both entries to
 * meters on every keystroke, store them in dimension, and recompute the results. Switching units
 * first rewrites the field text into the new units, which triggers those watchers again. The share
 * menu item appears only while both dimension fields hold text, and sharing builds a plain-text
 * summary that can be copied or emailed.
 */
package com.quaranix.thinbonding.Activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.quaranix.thinbonding.Main.AppContext
import com.quaranix.thinbonding.Main.Constants
import com.quaranix.thinbonding.Model.ViewModel.RollCalculatorViewModel
import com.quaranix.thinbonding.Utility.AlertHandler
import com.quaranix.thinbonding.Utility.AppUtils
import com.quaranix.thinbonding.Utility.CalculationResultText
import com.quaranix.thinbonding.Utility.Calculator
import com.quaranix.thinbonding.myapplication.R
import com.peejweej.ezandroidtransitionanimations.TransitionAnimationOption
import com.peejweej.ezandroidtransitionanimations.finish
import kotlinx.android.synthetic.main.activity_roll_calculator.*

class RollCalculatorActivity : AppCompatActivity() {
    private var mRollCalculatorViewModel: RollCalculatorViewModel? = null
    // Entered dimensions converted to meters
    var widthInMeters: Double = 0.0
    var lengthInMeters: Double = 0.0
    // Holds the same meter values as widthInMeters and lengthInMeters. The calculation and sharing
    // code read this object, so the watchers must update it before calling
    // calculateAndUpdateResults.
    val dimension = MeterDimension()
    // Read by onPrepareOptionsMenu to show or hide the share item. It is true only while both the
    // width and length fields are non-empty, so "0" still counts as entered.
    var shareEnabled: Boolean = false

    companion object {
        /**
         * Lets callers start this screen without naming the class in their own Intent.
         */
        fun makeIntent(context: Context): Intent {
            return Intent(context, RollCalculatorActivity::class.java)
        }
    }

    // Holds the checked radio button's view id, and every unit-dependent branch compares against
    // it. It starts as the imperial id, so entries are read as inches and yards until the group
    // reports a change.
    var selectedUnitType = R.id.imperialUnitSelector

    // Both values are meters; this is the form passed to CalculationResultText.createResults.
    data class MeterDimension(var width: Double = 0.0, var length: Double = 0.0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_roll_calculator)
        supportActionBar?.title = resources.getString(R.string.rollCalculator)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        /**
         * Runs before any watcher is attached, so clearing the text triggers no recalculation
         * here. With dimension still at zero, the explicit calculateAndUpdateResults call just
         * resets the result views.
         */
        clearFields() // clear the results and fields

        /**
         * selectedUnitType must change before the entered values are rewritten. The setText calls
         * inside userDidChangeSegment fire the text watchers, which read selectedUnitType to
         * decide how to turn the new text into meters.
         */
        radio_group.setOnCheckedChangeListener { radioGroup, id ->
            selectedUnitType = id
            userDidChangeSegment()
            updateLabels()
            calculateAndUpdateResults()
        }

        width_value.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Both dimension fields are reparsed, not only the one that changed, so the stored
            // meters always match the current text of both fields.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty or unparsable text counts as 0.0, and a zero dimension makes
                // calculateAndUpdateResults clear the results.
                var unformattedUserInputWidth = width_value.text.toString().toDoubleOrNull() ?: 0.0
                var unformattedUserInputLength = length_value.text.toString().toDoubleOrNull() ?: 0.0

                when (selectedUnitType) {
                    R.id.imperialUnitSelector -> {
                        // Dividing by 36 turns inches into yards, so the width goes through the
                        // same convertToMeters call as the yard length; for example, 54 in becomes
                        // 1.5 yd.
                        widthInMeters = Calculator.convertToMeters(unformattedUserInputWidth / 36.0)
                        lengthInMeters = Calculator.convertToMeters(unformattedUserInputLength)
                    }
                    R.id.metricUnitSelector -> {
                        // Millimeters become meters by dividing by 1000, so 1500 mm becomes 1.5 m;
                        // the length is already in meters.
                        widthInMeters = (unformattedUserInputWidth / 1000)
                        lengthInMeters = unformattedUserInputLength
                    }
                    else -> {
                        print("No selection!")
                    }
                }
                dimension.length = lengthInMeters
                dimension.width = widthInMeters
                // enable or disable the share button based on input
                shareEnabled = width_value.text.isNotEmpty() && length_value.text.isNotEmpty()
                calculateAndUpdateResults()
                // Makes the framework call onPrepareOptionsMenu again, so the share item follows
                // the new shareEnabled value.
                invalidateOptionsMenu()
            }
        })


        length_value.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Mirrors the width watcher so that either field's edits produce the same conversion,
            // share state and results.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var unformattedUserInputWidth = width_value.text.toString().toDoubleOrNull() ?: 0.0
                var unformattedUserInputLength = length_value.text.toString().toDoubleOrNull() ?: 0.0

                when (selectedUnitType) {
                    R.id.imperialUnitSelector -> {
                        widthInMeters = Calculator.convertToMeters(unformattedUserInputWidth / 36.0)
                        lengthInMeters = Calculator.convertToMeters(unformattedUserInputLength)
                    }
                    R.id.metricUnitSelector -> {
                        widthInMeters = (unformattedUserInputWidth / 1000)
                        lengthInMeters = unformattedUserInputLength
                    }
                    else -> {
                        print("No selection!")
                    }
                }

                dimension.length = lengthInMeters
                dimension.width = widthInMeters
                // enable or disable the share button based on input
                shareEnabled = width_value.text.isNotEmpty() && length_value.text.isNotEmpty()
                calculateAndUpdateResults()
                invalidateOptionsMenu()
            }
        })

        price_value.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Price does not affect the meter dimensions, so only the results are recomputed.
                calculateAndUpdateResults()
            }
        })
    }

    // Both branches convert the entered text into the newly selected units, so the physical roll
    // size stays the same across a switch.
    private fun userDidChangeSegment() {
        when (selectedUnitType) {
            R.id.imperialUnitSelector -> changeEnteredMeasurementsFrom(selectedUnitType)
            R.id.metricUnitSelector -> changeEnteredMeasurementsFrom(selectedUnitType)
            else -> print("No selection!")
        }
    }

    // Changes only the unit captions beside the fields; price is labelled with the same currency
    // in both systems.
    private fun updateLabels() {
        when (selectedUnitType) {
            R.id.imperialUnitSelector -> {
                width_measure.text = resources.getText(R.string.inMeasure)
                length_measure.text = resources.getText(R.string.yards)
                price_measure.text = resources.getText(R.string.usd)
            }
            R.id.metricUnitSelector -> {
                width_measure.text = resources.getText(R.string.mmMeasure)
                length_measure.text = resources.getText(R.string.meters)
                price_measure.text = resources.getText(R.string.usd)
            }
            else -> {
                print("Could not change units to $selectedUnitType")
            }
        }
    }


    // The parameter is the unit system being switched to, and both fields are converted into it.
    // Each setText fires that field's watcher, so dimension is consistent only after both the
    // length and width text have been replaced.
    private fun changeEnteredMeasurementsFrom(selectedUnitType: Int) {

        when (selectedUnitType) {
            R.id.imperialUnitSelector -> {
                val userInputLength = length_value.text.toString().toDoubleOrNull()
                val convertedLength = Calculator.convertToYards(userInputLength)
                // Setting this text fires the length watcher while the width field still holds the
                // old unit's number, and that number is read in the new units. The width setText
                // below corrects the stored meters.
                length_value.setText(AppUtils.unitFormatter(convertedLength)) // show the user input converted

                val userInputWidth = width_value.text.toString().toDoubleOrNull()
                val convertedWidth = Calculator.convertToInches(userInputWidth)
                width_value.setText(AppUtils.unitFormatter(convertedWidth))
            }
            R.id.metricUnitSelector -> {
                val userInputLength = length_value.text.toString().toDoubleOrNull()
                val convertedLength = Calculator.convertToMeters(userInputLength)
                length_value.setText(AppUtils.unitFormatter(convertedLength)) // show the user input converted

                val userInputWidth = width_value.text.toString().toDoubleOrNull()
                val convertedWidth = Calculator.convertToMillimeters(userInputWidth)
                width_value.setText(AppUtils.unitFormatter(convertedWidth))
            }
            else -> {
                print("Could not change units to $selectedUnitType")
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.roll_calculator_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Called after each invalidateOptionsMenu from the watchers, so the share item is shown
        // exactly when both dimension fields hold text.
        menu!!.findItem(R.id.action_share).isVisible = shareEnabled
        return true
    }


    // A zero width or length, from an empty field, unparsable text or a literal 0, clears the
    // results instead of computing them. Otherwise the current price is read and passed on with
    // dimension.
    private fun calculateAndUpdateResults() {
        if (dimension.length == 0.0 || dimension.width == 0.0) {
            clearResults()
        } else {
            var priceValue: Double? = 0.0
            val unformattedPriceValue = price_value.text.toString()
            if (unformattedPriceValue.isNotEmpty()) {
                // An empty price field stays 0.0, but non-numeric text becomes null, and
                // displayResults passes that null straight to createResults.
                priceValue = unformattedPriceValue.toDoubleOrNull()
            }

            displayResults(dimension, priceValue)
        }
    }

    // Area strings are always written. Each price view falls back to the empty string resource
    // when createResults returns an empty price string.
    private fun displayResults(dimension: MeterDimension, price: Double?) {
        val fullyFormattedResults = CalculationResultText.createResults(AppContext.context, dimension, price)

        squareYards.text = fullyFormattedResults.squareYards
        squareMeters.text = fullyFormattedResults.squareMeters
        msi.text = fullyFormattedResults.msi

        // Showing the resource instead of "" keeps the views' cleared appearance identical to
        // clearResults.
        squareYardsValue.text = if (fullyFormattedResults.yardPrice.isNotEmpty()) fullyFormattedResults.yardPrice  else resources.getText(R.string.empty)
        squareMetersValue.text = if (fullyFormattedResults.meterPrice.isNotEmpty()) fullyFormattedResults.meterPrice  else resources.getText(R.string.empty)
        msiValue.text = if (fullyFormattedResults.msiPrice.isNotEmpty()) fullyFormattedResults.msiPrice  else resources.getText(R.string.empty)
    }

    // Shows each dimension in both unit systems, listing the entered units first and then the
    // converted ones. For example, an imperial entry gives the yard length followed by the
    // separator and the meter length. The price, and results computed from dimension, follow.
    fun prepareSharingText(): String {
        var unformattedUserInputWidth = width_value.text.toString().toDoubleOrNull() ?: 0.0
        var unformattedUserInputLength = length_value.text.toString().toDoubleOrNull() ?: 0.0
        var userInputWidthInch = unformattedUserInputWidth
        var userInputWidthMillimeter =unformattedUserInputWidth
        var userInputLengthYard = unformattedUserInputLength
        var userInputLengthMeter  = unformattedUserInputLength

        when (selectedUnitType) {
            R.id.imperialUnitSelector -> {
                userInputWidthInch = unformattedUserInputWidth
                // Only the converted values go through unitFormatterDouble; the entered values are
                // shown as parsed Doubles.
                userInputWidthMillimeter = AppUtils.unitFormatterDouble(Calculator.convertToMillimeters(unformattedUserInputWidth))!!
                userInputLengthYard = unformattedUserInputLength
                userInputLengthMeter = AppUtils.unitFormatterDouble(Calculator.convertToMeters(unformattedUserInputLength))!!
            }
            R.id.metricUnitSelector -> {
                userInputWidthInch = AppUtils.unitFormatterDouble(Calculator.convertToInches(unformattedUserInputWidth))!!
                userInputWidthMillimeter = unformattedUserInputWidth
                userInputLengthYard = AppUtils.unitFormatterDouble(Calculator.convertToYards(unformattedUserInputLength))!!
                userInputLengthMeter = unformattedUserInputLength

            }
            else -> {
                print("Could not change units to $selectedUnitType")
                userInputWidthInch = 0.0
                userInputWidthMillimeter = 0.0
                userInputLengthYard = 0.0
                userInputLengthMeter = 0.0
            }
        }

        // Interpolating a Double keeps Kotlin's default form, so an entry of 10 appears as "10.0"
        // in the text.
        val userInputLengthInMeter = "$userInputLengthMeter ${resources.getText(R.string.meters)}"
        val userInputWidthInMillimeter = "$userInputWidthMillimeter ${resources.getText(R.string.mmMeasure)}"
        val userInputLengthInYard = "$userInputLengthYard ${resources.getText(R.string.yards)}"
        val userInputWidthInInch = "$userInputWidthInch ${resources.getText(R.string.inMeasure)}"

        var userInputLengthInfo = ""
        var userInputWidthInfo = ""

        // Picks which unit system is listed first on each line, matching the units the user typed
        // in.
        if (selectedUnitType == R.id.imperialUnitSelector) {
            userInputLengthInfo = "${userInputLengthInYard}" + "${resources.getText(R.string.separator)}"  + "${userInputLengthInMeter}"
            userInputWidthInfo = "${userInputWidthInInch}" + "${resources.getText(R.string.separator)}" + "${userInputWidthInMillimeter}"
        }
        else if(selectedUnitType == R.id.metricUnitSelector) {
            userInputLengthInfo = "${userInputLengthInMeter}" + "${resources.getText(R.string.separator)}" + "${userInputLengthInYard}"
            userInputWidthInfo = "${userInputWidthInMillimeter}" + "${resources.getText(R.string.separator)}" + "${userInputWidthInInch}"
        }
        else {
            print("Could not change units to $selectedUnitType")
            userInputLengthInfo = ""
            userInputWidthInfo = ""
        }

        // Describe the user's entered dimensions
        val measureInfo = "${resources.getText(R.string.roll)}:\n" +
                "Length: $userInputLengthInfo\n" +
                "Width: $userInputWidthInfo\n"

        // An empty or unparsable price becomes 0.0 here, unlike calculateAndUpdateResults, which
        // can pass null.
        val priceIn = price_value.text.toString().toDoubleOrNull() ?: 0.0
        val price = "Price: ${CalculationResultText.unitResultFormatter(priceIn)}\n"

        // Get the computed results
        val fullyFormattedResults = CalculationResultText.createResults(AppContext.context, dimension, priceIn)

        // Lists yard, meter and msi results in that order, each area line followed by its price
        // line, with a blank line between groups.
        var results = "${resources.getText(R.string.results)}:\n"
        results += fullyFormattedResults.squareYards + "\n"
        results += fullyFormattedResults.yardPrice + "\n" + "\n"
        results += fullyFormattedResults.squareMeters + "\n"
        results += fullyFormattedResults.meterPrice + "\n" + "\n"
        results += fullyFormattedResults.msi + "\n"
        results += fullyFormattedResults.msiPrice + "\n"


        return measureInfo + price + "\n" + results
    }

    // When called from the clear menu item, the watchers are attached, so each setText resets
    // dimension to zero and hides the share item. The final call then clears the results.
    private fun clearFields() {
        width_value.setText("")
        length_value.setText("")
        price_value.setText("")
        calculateAndUpdateResults()
    }

    // The share text is built once, before the alert, and both the copy and email actions use that
    // same string.
    private fun shareResult() {

        val shareText = prepareSharingText()

        AlertHandler.showShareAlert(this, object : AlertHandler.ShareResponseListener {
            override fun copyToClipboard() {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Puts the summary on the clipboard as plain text, then tells the user it was
                // copied.
                val clip: ClipData = ClipData.newPlainText("Copied Text", shareText)
                clipboard.setPrimaryClip(clip)

                AlertHandler.copiedToClipboard(this@RollCalculatorActivity)
            }

            override fun email() {
                val htmlBody = Html.fromHtml("<p>----------------------</p> </br>")
                // The body concatenates the Spanned from fromHtml, which uses its toString, so the
                // HTML tags themselves are not sent. ACTION_SENDTO with a mailto URI shows only
                // apps that handle email.
                val builder = Uri.parse("mailto:")
                    .buildUpon()
                    .appendQueryParameter("subject", "Acme Calculated Measurements")
                    .appendQueryParameter("body", shareText + htmlBody + Constants.Strings.parsedHTML)
                val emailIntent = Intent(Intent.ACTION_SENDTO, builder.build())
                startActivity(Intent.createChooser(emailIntent, "Send Email"))
            }

            override fun cancel() {

            }
        })
    }

    // The dash placeholders keep each area caption visible while no dimensions are entered.
    private fun clearResults() {
        // Reset the result views
        squareYards.text = "— ${resources.getText(R.string.square_yards)}"
        squareMeters.text = "— ${resources.getText(R.string.square_meters)}"
        msi.text = "— ${resources.getText(R.string.msi)}"

        squareYardsValue.text = resources.getText(R.string.empty)
        squareMetersValue.text = resources.getText(R.string.empty)
        msiValue.text = resources.getText(R.string.empty)
    }

    // Up navigation finishes with a horizontal transition. Clear and share run their own actions.
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        if (item!!.itemId == android.R.id.home) {
            this@RollCalculatorActivity.finish(TransitionAnimationOption.HORIZONTAL)
        } else if (item.itemId == R.id.action_clear) {
            clearFields()
        } else if (item.itemId == R.id.action_share) {
            shareResult()
        }

        // Every item, including those handled above, is still passed to the superclass.
        return super.onOptionsItemSelected(item)
    }

    // Pops a fragment only when more than one entry is on the back stack. Otherwise the activity
    // finishes with the same horizontal transition as the Up button.
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            this@RollCalculatorActivity.finish(TransitionAnimationOption.HORIZONTAL)
        }
    }
}
