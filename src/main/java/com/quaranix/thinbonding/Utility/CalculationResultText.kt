/*
 * Holds six display strings for an area result. createResults multiplies width by length, converts
 * that area through Calculator and formats each area to one decimal with its unit label. When a
 * nonzero price is given, it also divides the price by each area and formats the result as USD per
 * unit; otherwise the price fields stay empty.
 */
package com.quaranix.thinbonding.Utility

import android.content.Context
import com.quaranix.thinbonding.Activity.RollCalculatorActivity
import com.quaranix.thinbonding.myapplication.R
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

data class CalculationResultText(
    var squareMeters: String = "",
    var squareYards: String = "",
    var msi: String = "",
    var meterPrice: String = "",
    var yardPrice: String = "",
    var msiPrice: String = "",
) {
    companion object {
        fun createResults(
            context: Context,
            dimension: RollCalculatorActivity.MeterDimension,
            price: Double?
        ): CalculationResultText {
            // Example: width 2 and length 5 give 10 square meters, then 11.962 square yards shown
            // as 12 and 15.502 MSI shown as 15.5.
            val squareMeters = dimension.width * dimension.length
            val squareYards = Calculator.convertToSquareYards(squareMeters)
            val msi = Calculator.convertToMSI(squareMeters)
            val squareMetersText = unitFormatting(squareMeters) + " " + context.getString(R.string.square_meters)
            val squareYardsText = unitFormatting(squareYards) + " " + context.getString(R.string.square_yards)
            val msiText = unitFormatting(msi) + " " + context.getString(R.string.msi)
            // cost calculation
            var squareYardPrice = ""
            var squareMeterPrice = ""
            var msiPrice = ""
            if (price != null && price != 0.0) {
                // This is Double division, so a zero area yields Infinity instead of throwing.
                // With price 100 and 10 square meters, the formatted results are 8.36 per square
                // yard, 10.00 per square meter and 6.45 per MSI.
                val priceYards = price / squareYards
                val priceMeters = price / squareMeters
                val priceMSI = price / msi
                squareYardPrice =
                    unitResultFormatter(priceYards) + "/" + context.getString(R.string.square_yards)
                squareMeterPrice =
                    unitResultFormatter(priceMeters) + "/" + context.getString(R.string.square_meters)
                msiPrice =
                    unitResultFormatter(priceMSI) + "/" + context.getString(R.string.msi)
            }
            // Arguments follow the constructor order, so the meter price is fourth and the yard
            // price fifth.
            return CalculationResultText(
                squareMetersText,
                squareYardsText,
                msiText,
                squareMeterPrice,
                squareYardPrice,
                msiPrice
            )
        }

        /**
         * Formatting the value upto two values after decimal point along with currency.
         *
         * @param value of type Double.
         */
        fun unitResultFormatter(value: Double): String {
            val currency = Currency.getInstance("USD")
            // Always formats as USD with English formatting and the currency's two fraction
            // digits, whatever the device locale.
            val format = NumberFormat.getCurrencyInstance(Locale.ENGLISH)
            format.currency = currency
            return format.format(value)
        }

        /**
         * Formatting the value upto one value after decimal point.
         *
         * @param value of type Double.
         */
        fun unitFormatting(value: Double): String? {
            return if (value > 0) {
                // Uses the default locale's symbols, so the separator may be a comma. Zero or
                // negative values give an empty string, which leaves only a space and the label in
                // createResults.
                DecimalFormat("#.#").format(value).toString()
            } else {
                ""
            }
        }
    }
}
