/*
 * Converts lengths between meters and yards and between inches and millimeters, returning 0.0 for
 * a null input. It also converts square meters to square yards or MSI, and square yards to square
 * meters.
 */
package com.quaranix.thinbonding.Utility

object Calculator {

    fun convertToYards(meters: Double?): Double {
        if (meters != null) {
            return meters / 0.9144
        }
        return 0.0
    }

    fun convertToMeters(yards: Double?): Double {
        if (yards != null) {
            return yards * 0.9144
        }
        return 0.0
    }

    fun convertToMillimeters(inches: Double?): Double {
        if (inches != null) {
            return inches * 25.4
        }
        return 0.0
    }

    fun convertToInches(millimeters: Double?): Double {
        if (millimeters != null) {
            return millimeters / 25.4
        }
        return 0.0
    }

    fun convertToMSI(squareMeters: Double): Double {
        return squareMeters * 1.5502
    }

    /**
     * The area factors are rounded, so they aren't exact inverses: 1 square yard becomes 0.8361
     * square meters and then 1.00014 square yards.
     */
    fun convertToSquareMeters(squareYards: Double): Double {
        return squareYards * 0.8361
    }

    fun convertToSquareYards(squareMeters: Double): Double {
        return squareMeters * 1.1962
    }
}
