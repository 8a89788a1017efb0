package de.telnevio.installer.utils

import com.github.mikephil.charting.formatter.ValueFormatter
import de.telnevio.installer.base.presentation.view.extension.toWattUnit
import java.util.Locale
import org.threeten.bp.Month
import org.threeten.bp.format.TextStyle

/** The day chart's y axis: the power at the line (e.g. "2.5 kW"). */
class DayYAxisValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val (number, unit) = value.toDouble().toWattUnit()
        return "$number $unit"
    }
}

/** The month chart's x axis: bar i is day i + 1 of the month. */
class MonthAxisValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = (value.toInt() + 1).toString()
}

/** The year chart's x axis: bar i is month i + 1, by its short name ("Jan"). */
class YearAxisValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String =
        value.toInt().takeIf { it in 0..11 }
            ?.let { Month.of(it + 1).getDisplayName(TextStyle.SHORT, Locale.getDefault()) }
            ?: ""
}
