/*
 * Lets the user pick one month, from a start date through the current month, in a bottom-sheet
 * number picker. It passes the choice to the listener as a year-month string with a two-digit
 * month. newInstance stores the start date and an optional, previously picked label in the
 * arguments. onActivityCreated builds the month labels from those arguments. The Done handler then
 * parses the chosen label back into a year and a month.
 */
package de.telnevio.installer.base.presentation.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.telnevio.installer.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_months_picker.view.*
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.TextStyle

class MonthsPicker : BottomSheetDialogFragment() {
  private var listener: OnDoneButtonClickListener? = null

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_months_picker, container, false)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Without a start date, the list begins twelve months back. A start date in the future is
    // replaced by today, so the list always holds at least the current month.
    val startDate = arguments?.getSerializable(EXTRA_START_DATE) as LocalDate? ?: LocalDate.now().minusMonths(12)
    val allMonths = buildMonths(if (startDate.isAfter(LocalDate.now())) LocalDate.now() else startDate)
    view!!.Picker.apply {
      minValue = 0
      // Indices run from 0 to size minus 1 here, so the picker value indexes allMonths directly,
      // with no offset.
      maxValue = allMonths.size - 1
      displayedValues = allMonths
      wrapSelectorWheel = false
      // The previous month is matched by indexOf, so it must be a label in the same text form that
      // buildMonths produces. When it is empty, the newest month, the last entry, is selected.
      val previousMonth = arguments?.getString(EXTRA_PREVIOUS_SELECTED_MONTH) ?: ""
      value = if (previousMonth.isEmpty()) allMonths.size - 1 else allMonths.indexOf(previousMonth)
    }

    view!!.btnDone.setOnClickListener {
      // The label is parsed back with the same default locale it was built in, so month names
      // match.
      val sdf = SimpleDateFormat(MONTH_DISPLAY_DATE_FORMAT, Locale.getDefault())
      val date: Date = sdf.parse(allMonths[view!!.Picker.value])
      val calendar: Calendar = Calendar.getInstance()
      calendar.timeInMillis = date.time
      // Calendar.MONTH is zero-based: index 2 becomes 3 and is then zero-padded to 03.
      val month: Int = calendar.get(Calendar.MONTH) + 1
      val year: Int = calendar.get(Calendar.YEAR)
      val item = "$year-${String.format("%02d", month)}"
      listener?.onItemSelected(item)
      dismiss()
    }
  }

  private fun buildMonths(startDate: LocalDate): Array<String> {
    val allMonths = mutableListOf<String>()

    var yearMonth = YearMonth.of(startDate.year, startDate.monthValue)
    val currentYearMonth = LocalDate.now().run { YearMonth.of(year, monthValue) }

    // Both ends are included. A start date after the current month leaves the list empty.
    while (!yearMonth.isAfter(currentYearMonth)) {
      // Each label is the full month name, a space, then the year, the shape that
      // MONTH_DISPLAY_DATE_FORMAT parses.
      allMonths.add("${yearMonth.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${yearMonth.year}")
      yearMonth = yearMonth.plusMonths(1)
    }

    return allMonths.toTypedArray()
  }

  fun setOnDoneButtonCLickListener(listener: OnDoneButtonClickListener) {
    this.listener = listener
  }

  interface OnDoneButtonClickListener {
    fun onItemSelected(itemValue: String)
  }

  companion object {
    private const val EXTRA_PREVIOUS_SELECTED_MONTH = "previous_selected_month"
    private const val EXTRA_START_DATE = "start_date"
    private const val MONTH_DISPLAY_DATE_FORMAT = "MMMM yyyy"
    /**
     * previousSelectedMonth must be a label as buildMonths writes it, not the year-month string
     * the listener receives, or it will not be found.
     */
    fun newInstance(startDate: LocalDate, previousSelectedMonth: String = "") =
      MonthsPicker().apply {
        arguments = Bundle().apply {
          putString(EXTRA_PREVIOUS_SELECTED_MONTH, previousSelectedMonth)
          putSerializable(EXTRA_START_DATE, startDate)
        }
      }
  }
}
