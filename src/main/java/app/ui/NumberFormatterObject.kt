package app.ui

/** The number formats the consumption step names as NumberFormatter (over the functions of NumberFormatter.kt). */
object NumberFormatter {
    /** An energy in Wh as number and unit (Wh, kWh, MWh, GWh; see formatEnergy). */
    @JvmStatic
    fun formatNumber(valueWh: Number): Pair<String, String> = formatEnergy(valueWh.toDouble())

    /** [value] rounded to [decimals] places with [roundingMode] (the active power method screen's kW share). */
    @JvmStatic
    fun round(value: Double, decimals: Int, roundingMode: java.math.RoundingMode): String =
        java.math.BigDecimal(value.toString()).setScale(decimals, roundingMode).toPlainString()

    /** [value] with [minDecimals] to [maxDecimals] places (the active power method screen's rated power). */
    @JvmStatic
    fun format(value: Double, minDecimals: Int, maxDecimals: Int): String =
        java.text.DecimalFormat().apply {
            minimumFractionDigits = minDecimals
            maximumFractionDigits = maxDecimals
            isGroupingUsed = false
        }.format(value)

    /** A power factor as the twin takes it: rounded to 3 places (the reactive power holders' write). */
    @JvmStatic
    fun format(value: Double): Double = round(value, 3, java.math.RoundingMode.HALF_UP).toDouble()

    /** A power factor as the input shows it: the twin's value without the binary tail (the reactive power holders' read). */
    @JvmStatic
    fun normalize(value: Double): java.math.BigDecimal = java.math.BigDecimal(value.toString()).stripTrailingZeros()
}
