/*
 * Opens the picker that matches the chart's selected history period: a date picker dialog for
 * days, or a week, month or year picker sheet for the others. Any other period type opens nothing.
 * Each picker gets the fragment's start date and reports its choice back through a listener object
 * wrapping the fragment. The day dialog starts at the date parsed from the period label, while the
 * month and year sheets get that label text as the previous selection.
 */
package app.valnevia.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import app.picker.MonthYearPickerSheet
import app.picker.WeekPickerSheet
import app.picker.YearPickerSheet
import app.view.binding.ChartsBinding
import de.telnevio.apps.android.core.entity.HistoryPeriod
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

class HistoryPeriodClickListener(
    private val binding: ChartsBinding,
    private val fragment: HistoryEnergyFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (binding.periodSelector.selectedType) {
            HistoryPeriod.Daily -> {
                // The label must match the locale's best day, month and year pattern; otherwise
                // parse throws DateTimeParseException.
                val localDate = LocalDate.parse(
                    fragment.binding?.periodLabel?.text.toString(),
                    DateTimeFormatter.ofPattern(
                        DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd.MM.yyyy")
                    )
                )
                // DatePickerDialog months are zero-based, so the month value is reduced by one;
                // for example, March (3) becomes 2.
                val datePickerDialog = DatePickerDialog(
                    fragment.requireContext(),
                    DatePickerListener(fragment),
                    localDate.year,
                    localDate.month.value - 1,
                    localDate.dayOfMonth
                )
                // Days after today can't be picked, because the maximum is the current time in
                // epoch milliseconds.
                datePickerDialog.datePicker.maxDate = Calendar.getInstance().time.time
                // The earliest pickable day is the fragment's start date at midnight, taken as
                // UTC.
                val instant = LocalDateTime.of(fragment.startDate, LocalTime.MIN)
                    .toInstant(ZoneOffset.UTC)
                // toEpochMilli throws ArithmeticException for instants too far from the epoch, and
                // that exception is rethrown as IllegalArgumentException.
                val minDate = try {
                    Date(instant.toEpochMilli())
                } catch (e: ArithmeticException) {
                    throw IllegalArgumentException(e)
                }
                datePickerDialog.datePicker.minDate = minDate.time
                datePickerDialog.show()
            }
            HistoryPeriod.Weekly -> {
                val startDate = fragment.startDate
                val weekPickerSheet = WeekPickerSheet()
                val bundle = Bundle()
                bundle.putSerializable("start_date", startDate)
                // Arguments are attached before show() so the sheet has them when it is created.
                weekPickerSheet.arguments = bundle
                weekPickerSheet.show(fragment.childFragmentManager, "")
                // show() only commits a fragment transaction, so the listener is in place before
                // the sheet appears.
                weekPickerSheet.weekListener = WeekSelectionListener(fragment)
            }
            HistoryPeriod.Monthly -> {
                val startDate = fragment.startDate
                val previousSelectedMonth = fragment.binding?.periodLabel?.text.toString()
                val bundle = Bundle()
                // The current label text is passed on unchanged as the previously selected month.
                bundle.putString("previous_selected_month", previousSelectedMonth)
                bundle.putSerializable("start_date", startDate)
                val monthYearPickerSheet = MonthYearPickerSheet()
                monthYearPickerSheet.arguments = bundle
                monthYearPickerSheet.show(fragment.childFragmentManager, "")
                monthYearPickerSheet.monthListener = MonthSelectionListener(fragment)
            }
            HistoryPeriod.Yearly -> {
                val startDate = fragment.startDate
                val previousSelectedYear = fragment.binding?.periodLabel?.text.toString()
                val bundle = Bundle()
                bundle.putString("previous_selected_year", previousSelectedYear)
                bundle.putSerializable("start_date", startDate)
                val yearPickerSheet = YearPickerSheet()
                yearPickerSheet.arguments = bundle
                yearPickerSheet.show(fragment.childFragmentManager, "")
                // Unlike the week and month sheets, the year sheet reports back through
                // dateSelector.
                yearPickerSheet.dateSelector = DateSelectionCallback(fragment)
            }
            else -> {}
        }
    }
}
