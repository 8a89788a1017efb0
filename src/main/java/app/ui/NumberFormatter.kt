/*
 * Turns numeric readings into display text, mostly as (value, unit) pairs. Energy, peak power and
 * power share one scaling scheme, where a larger unit is chosen only once the magnitude reaches
 * ten of it. The other helpers round values or print fixed watt and kWh values. DecimalFormat and
 * String.format follow the default locale's symbols.
 */
package app.ui

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat

private const val MEGA = 1_000_000.0
private const val GIGA = 1000 * 1_000_000.0

/**
 * Rounds through the formatted text: 1.239 prints as "1.24" (or "1,24" in a comma locale), which
 * is parsed back to 1.24.
 */
fun roundToTwoDecimals(value: Double): Double {
    val decFormat = String.format("%#.2f", value)
    // Just incase the locale uses a comma as the decimal separator instead
    // of a dot
    return decFormat.replace(",", ".").toDouble()
}

/**
 * Whole values become Int so they print without ".0": 3.0 gives 3, and 3.5 stays 3.5.
 */
fun Double.toNumber(): Number = if (this % 1 == 0.0) this.toInt() else this

fun formatKwh(value: Double): Pair<String, String> {
    val df = DecimalFormat("#0.0")
    // The input is in watt-hours, so 1234.0 gives "1.2" kWh.
    val kwh = value / 1000
    val valueStr = if (kwh.isNaN()) "--" else df.format(kwh)
    return Pair(valueStr, "kWh")
}

/**
 * Rounds the decimal string form with BigDecimal, so 1.2345 with three decimals gives 1.235. The
 * formatter then drops trailing zeros and grouping, so 1.5 prints as "1.5".
 */
fun formatDecimal(value: Double, decimals: Int = 3, roundingMode: RoundingMode = RoundingMode.HALF_UP): String {
    return DecimalFormat().apply {
        maximumFractionDigits = decimals
        isGroupingUsed = false
    }.format(BigDecimal(value.toString()).setScale(decimals, roundingMode).toDouble())
}

fun formatEnergy(value: Double): Pair<String, String> {
    val absValue = kotlin.math.abs(value)
    val fmt: NumberFormat
    var unit = ""
    var div = 1.0

    // Picks the unit by magnitude but keeps the sign: 12_340 Wh reaches 10_000 and shows as
    // "12.34" kWh, while 9_999 stays "9999" Wh.
    if (absValue >= 10 * GIGA) {
        fmt = DecimalFormat("#0.000")
        unit = "GWh"
        div = GIGA
    } else if (absValue >= 10 * MEGA) {
        fmt = DecimalFormat("#0.000")
        unit = "MWh"
        div = MEGA
    } else if (absValue >= 10 * 1000) {
        fmt = DecimalFormat("#0.00")
        unit = "kWh"
        div = 1000.0
    } else {
        fmt = DecimalFormat("#0")
        unit = "Wh"
        div = 1.0
    }

    val displayValue = fmt.format(value / div)
    return Pair(displayValue, unit)
}

fun formatPeakPower(value: Double): Pair<String, String> {
    val absValue = kotlin.math.abs(value)
    val fmt: NumberFormat
    var unit = ""
    var div = 1.0

    // Uses the same thresholds and decimals as formatEnergy.
    if (absValue >= 10 * GIGA) {
        fmt = DecimalFormat("#0.000")
        unit = "GWp"
        div = GIGA
    } else if (absValue >= 10 * MEGA) {
        fmt = DecimalFormat("#0.000")
        unit = "MWp"
        div = MEGA
    } else if (absValue >= 10 * 1000) {
        fmt = DecimalFormat("#0.00")
        unit = "kWp"
        div = 1000.0
    } else {
        fmt = DecimalFormat("#0")
        unit = "Wp"
        div = 1.0
    }

    val displayValue = fmt.format(value / div)
    return Pair(displayValue, unit)
}

fun formatPower(value: Double): Pair<String, String> {
    val absValue = kotlin.math.abs(value)
    val fmt: NumberFormat
    var unit = ""
    var div = 1.0

    // Uses the same scaling as formatEnergy, in watts.
    if (absValue >= 10 * GIGA) {
        fmt = DecimalFormat("#0.000")
        unit = "GW"
        div = GIGA
    } else if (absValue >= 10 * MEGA) {
        fmt = DecimalFormat("#0.000")
        unit = "MW"
        div = MEGA
    } else if (absValue >= 10 * 1000) {
        fmt = DecimalFormat("#0.00")
        unit = "kW"
        div = 1000.0
    } else {
        fmt = DecimalFormat("#0")
        unit = "W"
        div = 1.0
    }

    val displayValue = fmt.format(value / div)
    return Pair(displayValue, unit)
}

fun formatWatts(power: Double): Pair<String, String> {
    val powerStr = if (power.isNaN()) {
        "--"
    } else {
        val df = DecimalFormat("#0")
        df.format(power)
    }

    return Pair(powerStr, "W")
}
