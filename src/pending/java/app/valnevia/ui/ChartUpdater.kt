/*
 * Turns each chart state into updates on the history fragment's charts. A loading state shows the
 * fragment's progress indicator. A data state is routed by period to the line chart (day, week) or
 * the bar chart (month, year). An empty result shows an error sheet and hides both charts. Each
 * update path reuses the chart's first data set when one exists and only swaps its values;
 * otherwise it builds and styles a new data set together with its axis limits and formatter.
 */
package app.valnevia.ui

import android.view.View
import app.valnevia.model.ChartPeriod
import app.valnevia.model.ChartPoint
import app.valnevia.ui.formatter.DayAxisValueFormatter
import app.valnevia.ui.formatter.MonthAxisValueFormatter
import app.valnevia.ui.formatter.WeekAxisValueFormatter
import app.valnevia.ui.formatter.YearAxisValueFormatter
import app.valnevia.ui.state.ChartState
import app.valnevia.ui.state.DataState
import app.valnevia.ui.state.ErrorState
import app.valnevia.ui.state.LoadingState
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import de.telnevio.installer.base.view.ui.InformationBottomSheetDialog
import java.util.concurrent.TimeUnit
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.Month

/**
 * Helper class to update Line & Bar Chart from ChartState.
 */
internal class ChartUpdater(
    private val fragment: HistoryEnergyFragment,
) : (ChartState) -> Unit {

    /**
     * Updates the charts with the given State.
     *
     * @param state
     * chart state which could be Loading, Data or Error.
     */
    override fun invoke(state: ChartState) {
        // The indicator is cleared before every state, so data and error states leave it hidden;
        // only LoadingState turns it back on.
        fragment.showLoading(false)
        when (state) {
            is LoadingState -> {
                fragment.showLoading(true)
            }
            is DataState -> {
                handleData(state)
            }
            is ErrorState -> {}
        }
    }

    /**
     * Chooses between the empty-result path and a period-specific redraw; the fragment's energy
     * items are reset with null when empty and given the whole result otherwise.
     */
    private fun handleData(state: DataState) {
        val pointList = state.result.items

        // The dialog and the item reset happen even when binding is null; only the chart clearing
        // depends on the binding being present.
        if (pointList.isEmpty()) {
            InformationBottomSheetDialog(
                type = InformationBottomSheetDialog.States.ERROR,
                title = fragment.getString(R.string.energy_history_chart_noDataFound),
                message = fragment.getString(R.string.energy_history_chart_noDataFound_desc),
            ).show(fragment.childFragmentManager, "Error")
            fragment.binding?.apply {
                lineChart.apply {
                    clear()
                    visibility = View.GONE
                }

                barChart.apply {
                    clear()
                    visibility = View.GONE
                }
            }
            fragment.updateEnergyItems(null)
        } else {
            fragment.updateEnergyItems(state.result)

            // Any other period leaves both charts untouched, although the energy items were
            // already updated above.
            when (state.period) {
                ChartPeriod.DAY -> updateDay(pointList)
                ChartPeriod.WEEK -> updateWeek(pointList)
                ChartPeriod.MONTH -> updateMonth(pointList)
                ChartPeriod.YEAR -> updateYear(pointList)
                else -> {}
            }
        }
    }

    /**
     * Draws one day's points on the line chart, with x measured from midnight of the first point's
     * date.
     */
    private fun updateDay(pointList: List<ChartPoint>) {
        fragment.setupLineChart()

        val yValuesList = pointList.map { it.time to it.value.toFloat() }

        // With fewer than two points the chart stays as setupLineChart left it; the size check
        // alone already excludes an empty list.
        if (yValuesList.isNotEmpty() && yValuesList.size > 1) {
            // All points, including any that fall on a later date, are measured from this single
            // origin, so x grows with elapsed time.
            val zeroDate = LocalDateTime.of(yValuesList[0].first.toLocalDate(), LocalTime.MIN)

            val yValues = yValuesList.map { entry ->
                val timeList = Duration.between(zeroDate, entry.first)
                // The y value is the point's value converted to Float; x is derived from the
                // elapsed Duration.
                Entry(timeList.h().toFloat(), entry.second)
            }

            fragment.binding?.apply {
                lineChart.apply {
                    // Reuse path: only the values change, so the style and axis settings from the
                    // first build persist. The data set, the data object and the chart are
                    // notified in that order before invalidate redraws.
                    if (data != null && data.dataSetCount > 0) {
                        val set = data.getDataSetByIndex(0) as LineDataSet
                        set.values = yValues

                        set.setDrawCircles(false)
                        set.setDrawValues(false)
                        set.setDrawCircleHole(false)
                        set.notifyDataSetChanged()

                        data.notifyDataChanged()
                        notifyDataSetChanged()
                        invalidate()
                    } else {
                        val set1 = LineDataSet(yValues, null).apply {
                            setDrawIcons(false)
                            color = fragment.requireContext().getColor(R.color.main_green)
                            lineWidth = 3f
                            setDrawCircles(false)
                            setDrawValues(false)
                            setDrawCircleHole(false)
                            circleRadius = 9f
                            setDrawFilled(true)
                            fillFormatter = DayFillFormatter(lineChart)
                            fillDrawable = fragment.requireContext().getDrawable(R.drawable.chart_shadow_l)
                        }

                        xAxis.apply {
                            setLabelCount(5, true)
                        }

                        // The axis maximum becomes TimeUnit.DAYS.toMillis(1) = 86,400,000, and the
                        // five labels are forced to be spread evenly up to it.
                        val day = 1L
                        xAxis.apply {
                            val oneDay = TimeUnit.DAYS.toMillis(day).toFloat()
                            axisMaximum = oneDay
                        }

                        xAxis.valueFormatter = DayAxisValueFormatter()

                        data = LineData(set1)

                        notifyDataSetChanged()
                        invalidate()
                    }
                }
            }
        }
    }

    /**
     * Draws a week on the line chart, with x set to each point's position in the list rather than
     * to its date.
     */
    private fun updateWeek(pointList: List<ChartPoint>) {
        fragment.setupLineChart()

        if (pointList.isNotEmpty()) {

            val values = ArrayList<Entry>(pointList.size)
            pointList.forEachIndexed { index, energyItem ->
                val entry = Entry(index.toFloat(), energyItem.value.toFloat())
                values.add(entry)
            }

            // Pads with zero-valued entries up to seven: for example, 3 points give real x values
            // 0, 1 and 2, plus zeros at 3 to 6. Eight or more points get no padding and are all
            // kept.
            val yExtValues = values.toMutableList()
            val maxNum = 7
            for (x in pointList.size until maxNum) {
                val entry = Entry(x.toFloat(), 0.0F)
                yExtValues.add(entry)
            }

            fragment.binding?.apply {
                lineChart.apply {
                    if (data != null && data.dataSetCount > 0) {
                        val set = data.getDataSetByIndex(0) as LineDataSet
                        set.values = yExtValues

                        set.setDrawCircles(false)
                        set.setDrawValues(false)
                        set.setDrawCircleHole(false)
                        set.notifyDataSetChanged()

                        data.notifyDataChanged()
                        notifyDataSetChanged()
                        invalidate()
                    } else {
                        val set1 = LineDataSet(yExtValues, null).apply {
                            setDrawIcons(false)
                            color = fragment.requireContext().getColor(R.color.main_green)
                            lineWidth = 3f
                            setDrawCircles(false)
                            setDrawValues(false)
                            setDrawCircleHole(false)
                            circleRadius = 9f
                            setDrawFilled(true)
                            fillFormatter = WeekFillFormatter(lineChart)
                            fillDrawable = fragment.requireContext().getDrawable(R.drawable.chart_shadow_l)
                        }

                        xAxis.apply {
                            setLabelCount(7, true)
                        }

                        xAxis.valueFormatter = WeekAxisValueFormatter()

                        // Together with seven forced labels, this gives a fixed week-wide axis on
                        // a newly built chart; the reuse path keeps whatever limit was set
                        // earlier.
                        xAxis.axisMaximum = 7f

                        data = LineData(set1)

                        notifyDataSetChanged()
                        invalidate()
                    }
                }
            }
        }
    }

    /**
     * Draws the month as 31 bars, one per day number, using the bar chart setup with the month
     * axis formatter.
     */
    private fun updateMonth(pointList: List<ChartPoint>) {
        fragment.binding?.let { binding ->
            binding.barChart.apply {
                fragment.setupBarChart(this, MonthAxisValueFormatter())
                val dayMap = mutableMapOf<Int, Float>()

                // Points are keyed by their day field, so a later point for the same day
                // overwrites an earlier one.
                pointList.forEach { energyItem ->
                    dayMap[energyItem.day] = energyItem.value.toFloat()
                }

                // List of data entries for every day of the month
                val values = ArrayList<BarEntry>()
                val maxX = 31

                // Day d lands at x = d - 1, so day 5 becomes x 4. Days with no point get 0, and
                // day numbers outside 1 to 31 are never read from the map.
                for (x in 1..maxX) { // A month has max 31 days, we add every day to show in axis
                    val y = dayMap[x] ?: 0F
                    values.add(BarEntry((x - 1).toFloat(), y))
                }

                if (data != null && data.dataSetCount > 0) {
                    val set = data.getDataSetByIndex(0) as BarDataSet
                    set.values = values

                    data.notifyDataChanged()
                    notifyDataSetChanged()
                    invalidate()
                    // This return leaves updateMonth itself, skipping creation of a new data set,
                    // because apply and let are inline.
                    return
                }

                // create a dataset and give it a type
                val set1 = BarDataSet(values, null)
                set1.setDrawIcons(false)
                set1.color = fragment.requireContext().getColor(R.color.main_green)
                set1.setDrawValues(false)

                // create a data object with the data sets
                data = BarData(set1).apply {
                    // Bars take 0.9 of each x unit, leaving a small gap between adjacent days.
                    barWidth = 0.9f
                }
                (data as BarData).setValueTextSize(10f)

                notifyDataSetChanged()
            }
        }
    }

    /**
     * Draws the year with one bar per point, positioned by the point's month; unlike the month
     * view, it adds no zero bars for missing months.
     */
    private fun updateYear(pointList: List<ChartPoint>) {
        fragment.binding?.let { binding ->
            binding.barChart.apply {
                fragment.setupBarChart(this, YearAxisValueFormatter())
                val values = ArrayList<BarEntry>()

                for (energyItem in pointList) {
                    // Two points in the same month produce two entries at the same x position.
                    val x = Month.of(energyItem.time.month.value).e() - 1
                    val y = energyItem.value.toFloat()

                    val dataEntry = BarEntry(x.toFloat(), y)
                    values.add(dataEntry)
                }

                if (data != null && data.dataSetCount > 0) {
                    val set = data.getDataSetByIndex(0) as BarDataSet
                    set.values = values

                    data.notifyDataChanged()
                    notifyDataSetChanged()
                    // Like the month view, this return exits updateYear so the existing data set
                    // is kept with its new values.
                    return
                }

                // create a dataset and give it a type
                val set1 = BarDataSet(values, null).apply {
                    setDrawIcons(false)
                    color = fragment.requireContext().getColor(R.color.main_green)
                    setDrawValues(false)
                }

                // create a data object with the data sets
                data = BarData(set1).apply {
                    setValueTextSize(10f)
                    // Bars take 0.6 of each x unit, which is narrower than in the month view.
                    barWidth = 0.6f
                }

                xAxis.apply {
                    // Twelve labels are requested without forcing, so the chart may adjust the
                    // label positions.
                    setLabelCount(12, false)
                }

                xAxis.valueFormatter = YearAxisValueFormatter()

                notifyDataSetChanged()
            }
        }
    }
}
