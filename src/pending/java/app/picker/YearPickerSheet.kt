/*
 * Shows a bottom sheet whose number picker lists each year from a start date's year through the
 * current year. onViewCreated reads the start date and any previously chosen year from the
 * fragment arguments. It then fills the picker and passes the year array and binding to
 * ItemPickerConfirmListener on the confirm button. onDestroyView clears the binding, so later view
 * code reaches it through the nullable field.
 */
package app.picker

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.valnevia.ui.DateSelectionCallback
import app.view.binding.NumberPickerDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.threeten.bp.LocalDate
import org.threeten.bp.Year

class YearPickerSheet: BottomSheetDialogFragment() {
    private var binding: NumberPickerDialogBinding? = null
    var dateSelector: DateSelectionCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NumberPickerDialogBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no date argument, the start falls twelve months back, which always makes the
        // previous calendar year the first entry.
        val activationDate =
            arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(DATE_KEY, LocalDate::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getSerializable(DATE_KEY) as? LocalDate
                }
            } ?: LocalDate.now().minusMonths(12)
        val years = mutableListOf<String>()
        var current = Year.of(activationDate.year)
        val lastYear = Year.of(LocalDate.now().year)
        // The bound is inclusive: a start year of 2021 while the current year is 2024 yields 2021,
        // 2022, 2023 and 2024.
        while (current.value <= lastYear.value) {
            years.add(current.value.toString())
            current = current.plusYears(1)
        }
        val yearValues: Array<String> = years.toTypedArray()

        binding?.also { binding ->
            val picker = binding.picker
            picker.wrapSelectorWheel = false
            picker.minValue = 0
            // Picker indices 0 to size-1 map one-to-one onto yearValues through displayedValues.
            picker.maxValue = yearValues.size - 1
            picker.displayedValues = yearValues
            val restoredYearValue =
                arguments?.getString(PREVIOUS_SELECTED_YEAR_KEY)
                    ?: ""
            // With no stored year, the picker selects the last entry, which is the current year.
            picker.value = when {
                restoredYearValue.isEmpty() -> yearValues.size - 1
                else -> (yearValues.indexOf(restoredYearValue))
            }
            binding.confirmButton.setOnClickListener(
                ItemPickerConfirmListener(
                    this,
                    yearValues,
                    binding
                )
            )
        }
    }

    companion object {
        private const val PREVIOUS_SELECTED_YEAR_KEY = "previous_selected_year"
        const val DATE_KEY = "start_date"
    }
}
