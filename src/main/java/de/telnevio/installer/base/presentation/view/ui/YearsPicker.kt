/*
 * Shows a bottom sheet listing each year from a start date's year through the current year and
 * reports the chosen year string to the listener. newInstance stores the start date and an
 * optional previously chosen year in the arguments; onActivityCreated reads them, builds the list
 * with buildYears, fills the shared NumberPicker layout and preselects a year. The setter must
 * supply the listener before done is pressed.
 */
package de.telnevio.installer.base.presentation.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import de.telnevio.installer.R

import org.threeten.bp.LocalDate
import org.threeten.bp.Year

class YearsPicker : BottomSheetDialogFragment() {

    private var listener: MonthsPicker.OnDoneButtonClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_months_picker, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Without a start date argument the list starts at the year twelve months back.
        val startDate = arguments?.getSerializable(EXTRA_START_DATE) as LocalDate? ?: LocalDate.now().minusMonths(12)

        // A future start date is clamped to today, so at least the current year is listed.
        val years = buildYears(if (startDate.isAfter(LocalDate.now())) LocalDate.now() else startDate)
        requireView().findViewById<NumberPicker>(R.id.Picker).wrapSelectorWheel = false

        requireView().findViewById<NumberPicker>(R.id.Picker).minValue = 0
        requireView().findViewById<NumberPicker>(R.id.Picker).maxValue = years.size-1
        requireView().findViewById<NumberPicker>(R.id.Picker).displayedValues = years
        val previousSelectedYear: String = arguments?.getString(EXTRA_PREVIOUS_SELECTED_YEAR) ?: ""
        // An empty previous year preselects the newest year; otherwise the matching string's index
        // is used, so the value must match a listed year exactly.
        requireView().findViewById<NumberPicker>(R.id.Picker).value = if(previousSelectedYear.isEmpty()) years.size-1 else years.indexOf(previousSelectedYear)

        requireView().findViewById<Button>(R.id.btnDone).setOnClickListener {
            listener?.onItemSelected(years[requireView().findViewById<NumberPicker>(R.id.Picker).value])
            dismiss()

        }
    }

    /**
     * Years are inclusive and ascending: a start two years before the current year gives three
     * entries, with the current year last.
     */
    private fun buildYears(startDate: LocalDate): Array<String> {
        val years = mutableListOf<String>()

        var iterator = Year.of(startDate.year)
        val currentYear = Year.of(LocalDate.now().year)

        while (!iterator.isAfter(currentYear)) {
            years.add(iterator.value.toString())
            iterator = iterator.plusYears(1)
        }
        return years.toTypedArray()
    }

    fun setOnDoneButtonCLickListener(listener: MonthsPicker.OnDoneButtonClickListener) {
        this.listener = listener
    }

    companion object {

        private const val EXTRA_START_DATE = "start_date"
        private const val EXTRA_PREVIOUS_SELECTED_YEAR = "previous_selected_year"

        /**
         * The empty default makes onActivityCreated preselect the newest year.
         */
        fun newInstance(startDate: LocalDate, previousSelectedYear: String = ""): YearsPicker {

            val args = Bundle()
            args.putString(EXTRA_PREVIOUS_SELECTED_YEAR, previousSelectedYear)
            args.putSerializable(EXTRA_START_DATE, startDate)

            val picker = YearsPicker()
            picker.arguments = args
            return picker
        }
    }
}
