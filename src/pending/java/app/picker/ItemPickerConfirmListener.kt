/*
 * On confirm, stores the picked entry as the selected year if the sheet's dateSelector is set. The
 * picker value is used as a direct index into items. sheet.f() is called either way.
 */
package app.picker

import android.view.View
import app.view.binding.NumberPickerDialogBinding

internal class ItemPickerConfirmListener(private val sheet: YearPickerSheet,
                                         private val items: Array<String>,
                                         private val binding: NumberPickerDialogBinding): View.OnClickListener {

    override fun onClick(v: View?) {
        sheet.dateSelector?.let {
            val selectedItemIndex = binding.picker.value
            val selectedItem = items[selectedItemIndex]
            it.storage.store.setSelectedYear(selectedItem)
        }

        sheet.f()
    }
}
