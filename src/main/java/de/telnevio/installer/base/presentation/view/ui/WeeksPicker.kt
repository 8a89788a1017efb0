/*
 * Shows a bottom sheet listing every calendar week, Monday to Sunday, from a start date up to the
 * current week, and reports the chosen week's label to the listener. newInstance stores the start
 * date in the arguments, onActivityCreated reads it back, builds the labels with buildWeeks and
 * fills the shared NumberPicker layout. The setter must supply the listener before done is
 * pressed.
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

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class WeeksPicker : BottomSheetDialogFragment() {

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

        // Without a start date argument the list starts twelve months back.
        val startDate = arguments?.getSerializable(EXTRA_START_DATE) as LocalDate? ?: LocalDate.now().minusMonths(12)
        requireView().findViewById<NumberPicker>(R.id.Picker).wrapSelectorWheel = false
        // A future start date is clamped to today, so buildWeeks always yields at least one week
        // and maxValue is never negative.
        val weeks = buildWeeks(if (startDate.isAfter(LocalDate.now())) LocalDate.now() else startDate)
        requireView().findViewById<NumberPicker>(R.id.Picker).minValue = 0
        requireView().findViewById<NumberPicker>(R.id.Picker).maxValue = weeks.size - 1
        requireView().findViewById<NumberPicker>(R.id.Picker).displayedValues = weeks.toTypedArray()
        // Preselects the last entry, the week that contains today.
        requireView().findViewById<NumberPicker>(R.id.Picker).value = weeks.size - 1

        requireView().findViewById<Button>(R.id.btnDone).setOnClickListener {
            // Picker values run from 0, so they index the weeks list directly.
            listener?.onItemSelected(weeks[requireView().findViewById<NumberPicker>(R.id.Picker).value])
            dismiss()

        }
    }

    /**
     * Returns one localized long-format label per week, oldest first.
     */
    private fun buildWeeks(startDate: LocalDate): List<String> {
        val weeks = mutableListOf<String>()

        // Moves back to the Monday of the start date's week: a Wednesday start begins the list two
        // days earlier.
        var iterator = startDate.with(DayOfWeek.MONDAY)
        val currentDate = LocalDate.now()
        val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)

        // Continues while the week's Monday is not after today, so the last label is the current
        // week even when its Sunday lies ahead.
        while (!iterator.isAfter(currentDate)) {
            val weekString = "${formatter.format(iterator)} - ${formatter.format(iterator.plusDays(6))}"
            weeks.add(weekString)
            iterator = iterator.plusDays(7)
        }
        return weeks
    }

    fun setOnDoneButtonCLickListener(listener: MonthsPicker.OnDoneButtonClickListener) {
        this.listener = listener
    }

    companion object {

        private const val EXTRA_START_DATE = "start_date"

        /**
         * The date is stored as a Serializable under EXTRA_START_DATE, the key onActivityCreated
         * reads.
         */
        fun newInstance(startDate: LocalDate): WeeksPicker {

            val picker = WeeksPicker()
            val args = Bundle()
            args.putSerializable(EXTRA_START_DATE, startDate)
            picker.arguments = args
            return picker
        }
    }
}
