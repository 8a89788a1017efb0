package app.ui

/** The number formats the consumption step names as NumberFormatter (over the functions of NumberFormatter.kt). */
object NumberFormatter {
    /** An energy in Wh as number and unit (Wh, kWh, MWh, GWh; see formatEnergy). */
    @JvmStatic
    fun formatNumber(valueWh: Number): Pair<String, String> = formatEnergy(valueWh.toDouble())
}
