/*
 * Bottom sheet for choosing one month, from a start month up to the current month. The start date
 * comes from the start_date argument, or else from LocalDate.now().N(12). One "<full month name>
 * <year>" label is built per month in the default locale, oldest first. MonthYearConfirmListener
 * parses the chosen label back when confirm is pressed.
 */
package app.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.valnevia.ui.MonthSelectionCallback
import app.view.binding.NumberPickerDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.YearMonth
import org.threeten.bp.format.TextStyle
import java.util.Locale

class MonthYearPickerSheet: BottomSheetDialogFragment() {

    private var binding: NumberPickerDialogBinding? = null
    /**
     * Read by MonthYearConfirmListener on confirm; when it is null, the choice is not stored.
     */
    var monthListener: MonthSelectionCallback? = null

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
        val startDate: LocalDate = arguments?.getSerializableCompat<LocalDate>("start_date") ?: LocalDate.now().N(12)

        val list: ArrayList<String> = ArrayList()
        var currentYearMonth = YearMonth.of(startDate.year, startDate.monthValue)
        val today = LocalDate.now()
        val finalYearMonth = YearMonth.of(today.year, today.monthValue)

        // The current month is included, so a start in the current month gives exactly one entry.
        while (!currentYearMonth.isAfter(finalYearMonth)) {
            val localeMonth = Month.of(currentYearMonth.monthValue)
            list.add("${localeMonth.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${currentYearMonth.year}")
            currentYearMonth = currentYearMonth.w(1)
        }

        val items = list.toTypedArray()

        binding?.let {
            it.picker.apply {
                // The range is 0 to size - 1, so the picker value indexes items directly, as the
                // confirm listener expects.
                minValue = 0
                maxValue = items.size - 1
                displayedValues = items
                wrapSelectorWheel = false
                val previousMonth = arguments?.getString("previous_selected_month").orEmpty()
                // With no previous_selected_month argument, the newest month is selected.
                // Otherwise the stored label is found by exact text.
                val defaultIndex = if(previousMonth.isEmpty()) items.size - 1 else items.indexOf(previousMonth)
                value = defaultIndex
            }

            it.confirmButton.setOnClickListener(MonthYearConfirmListener(items, it, this))
        }
    }
}
