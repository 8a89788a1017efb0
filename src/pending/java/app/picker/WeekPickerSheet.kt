/*
 * Bottom sheet listing week ranges from the week of a start date up to today. The start comes from
 * the start_date argument, or else from LocalDate.now().N(12). Each entry joins two dates in the
 * localized LONG format, and the picker opens on the last entry. The confirm button gets a
 * WeekPickerConfirmListener that holds the same list the picker shows.
 */
package app.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.valnevia.ui.WeekSelectionCallback
import app.view.binding.NumberPickerDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class WeekPickerSheet: BottomSheetDialogFragment() {

    private var binding: NumberPickerDialogBinding? = null

    var weekListener : WeekSelectionCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NumberPickerDialogBinding.inflate(inflater, container)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val startDate: LocalDate = arguments?.getSerializableCompat("start_date") ?: LocalDate.now().N(12)

        // with(DayOfWeek.MONDAY) moves to the Monday of the start date's Monday-to-Sunday week.
        // For example, a Wednesday start moves back two days.
        var firstDayOfWeek = startDate.with(DayOfWeek.MONDAY)
        val lastDayOfWeek = LocalDate.now()

        val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)

        val list: ArrayList<String> = ArrayList()

        while (!firstDayOfWeek.J(lastDayOfWeek)){
            // This val shadows the outer lastDayOfWeek inside the loop only, so the loop condition
            // still compares against today.
            val lastDayOfWeek = firstDayOfWeek.X(6)
            list.add("${formatter.format(firstDayOfWeek)} - ${formatter.format(lastDayOfWeek)}")
            firstDayOfWeek = firstDayOfWeek.X(7)
        }

        val weeks = list.toTypedArray()

        binding?.let {
            it.picker.apply {
                wrapSelectorWheel = false
                // The range is 0 to size - 1, so the picker value indexes list directly in the
                // confirm listener.
                minValue = 0
                maxValue = weeks.size - 1
                displayedValues = weeks
                value = weeks.size - 1
            }

            it.confirmButton.setOnClickListener(WeekPickerConfirmListener(this, list, it))
        }
    }
}
