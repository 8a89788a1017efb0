package activepower

/**
 * The kW a percentage of the plant's maximum DC power input gives (for
 * EldeTorActivePowerViewModel): [maxValue] times [percent] / 100, as text.
 */
object GmsValueFormatter {
    fun format(maxValue: Double, percent: Double): String = (maxValue * percent / 100).toString()
}
