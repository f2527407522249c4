/*
 * Offers a connectivity check that reads the app-wide context, and two formatters that round
 * positive values to at most two decimals.
 */
package com.quaranix.thinbonding.Utility

import android.content.Context
import android.net.ConnectivityManager
import com.quaranix.thinbonding.Main.AppContext
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object AppUtils {

    @JvmStatic
    fun isOnline(): Boolean {
        val connectivityManager =
            AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // No active network gives false; a network that is still connecting already counts as
        // online.
        return networkInfo != null && networkInfo.isConnectedOrConnecting
    }

    /**
     * Formatting the value upto two values after decimal point.
     *
     * @param value of type Double.
     */
    @JvmStatic
    fun unitFormatter(value: Double): String? {
        return if (value > 0) {
            // US symbols keep the decimal point a dot so BigDecimal can parse the text; 3.14159
            // gives 3.14, and for 100 stripTrailingZeros yields 1E+2, which toPlainString turns
            // back into 100.
            val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(value)
            BigDecimal(df).stripTrailingZeros().toPlainString()
        } else {
            ""
        }
    }

    @JvmStatic
    fun unitFormatterDouble(value: Double): Double? {
        // Unlike unitFormatter, zero and negative values give 0.0 here, not an empty string.
        return if (value > 0) {
            val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(value)
            df.toDoubleOrNull()
        } else {
            0.0
        }
    }

}
