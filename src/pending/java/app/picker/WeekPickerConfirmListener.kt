/*
 * On confirm, stores the picked week label through the sheet's weekListener if it is set. The
 * picker value is used as a direct index into weeks. sheet.f() is called either way.
 */
package app.picker

import android.view.View
import app.view.binding.NumberPickerDialogBinding

internal class WeekPickerConfirmListener(private val sheet: WeekPickerSheet,
                                         private val weeks: ArrayList<String>,
                                         private val binding: NumberPickerDialogBinding): View.OnClickListener {

    override fun onClick(v: View?) {
        sheet.weekListener?.let {
            val selectedWeekIndex = binding.picker.value
            val selectedWeek = weeks[selectedWeekIndex]
            it.storage.store.setSelectedWeek(selectedWeek)
        }

        sheet.f()
    }
}
