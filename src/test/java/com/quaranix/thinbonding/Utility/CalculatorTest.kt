/*
 * Calls Calculator, CalculationResultText and AppUtils directly; Robolectric only supplies the
 * application context that createResults formats its texts with.
 */
package com.quaranix.thinbonding.Utility

import com.quaranix.thinbonding.Activity.RollCalculatorActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The roll calculator's rules: unit conversions, the results text, and the empty and zero cases.
@RunWith(RobolectricTestRunner::class)
class CalculatorTest {
    @Test
    fun convertsLengthsBothWaysAndNothingToZero() {
        // Each pair converts a value and then converts it back: 100 yd to 91.44 m and back, 54 in
        // to 1371.6 mm and back. Rounding to six decimals keeps floating-point noise from failing
        // the comparison.
        assertEquals(listOf(91.44, 100.0, 1371.6, 54.0), listOf(Calculator.convertToMeters(100.0), Calculator.convertToYards(91.44),
            Calculator.convertToMillimeters(54.0), Calculator.convertToInches(1371.6)).map { Math.round(it * 1e6) / 1e6 })
        assertEquals(listOf(0.0, 0.0, 0.0, 0.0), listOf(Calculator.convertToMeters(null), Calculator.convertToYards(null),
            Calculator.convertToMillimeters(null), Calculator.convertToInches(null)))
    }

    @Test
    fun resultsGivePricesOnlyForANonZeroPrice() {
        val context = RuntimeEnvironment.getApplication()
        // A 2 by 50 meter roll is 100 square meters, which is 119.6 square yards and 155 thousand
        // square inches (MSI).
        val roll = RollCalculatorActivity.MeterDimension(2.0, 50.0)
        // A price of 100 is divided by each area: 100/100 = 1.00, 100/119.6 ≈ 0.84 and 100/155 ≈
        // 0.65.
        assertEquals(CalculationResultText("100 square meters", "119.6 square yards", "155 MSI", "$1.00/square meters", "$0.84/square yards",
            "$0.65/MSI"), CalculationResultText.createResults(context, roll, 100.0))
        // Both a missing and a zero price must drop all three price texts and keep the three
        // areas.
        listOf(null, 0.0).forEach {
            assertEquals(CalculationResultText("100 square meters", "119.6 square yards", "155 MSI"), CalculationResultText.createResults(context, roll, it))
        }
    }

    @Test
    fun entriesShowPlainNumbersAndZeroAsEmpty() {
        // Tiny floating-point tails are trimmed (1371.6000001 becomes 1371.6, and
        // 54.00000000000001 becomes 54), and zero becomes an empty entry.
        assertEquals(listOf("100", "1371.6", "54", ""), listOf(100.0, 1371.6000001, 54.00000000000001, 0.0).map { AppUtils.unitFormatter(it) })
        // Negative input comes back as 0.0.
        assertEquals(listOf(91.44, 0.0), listOf(91.4400001, -1.0).map { AppUtils.unitFormatterDouble(it) })
    }
}
