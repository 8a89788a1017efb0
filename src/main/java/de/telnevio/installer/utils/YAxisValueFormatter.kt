/*
 * Labels y-axis values by passing them to toWattHourUnit and joining the two parts it returns with
 * a space.
 */
package de.telnevio.installer.utils

import com.github.mikephil.charting.formatter.ValueFormatter

import de.telnevio.installer.base.presentation.view.extension.toWattHourUnit

class YAxisValueFormatter : ValueFormatter() {

  override fun getFormattedValue(value: Float): String {
    val (unit, type) = value.toDouble().toWattHourUnit()
    return "$unit $type"
  }
}
