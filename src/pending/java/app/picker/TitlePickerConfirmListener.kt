/*
 * On confirm, writes the picked title into the callback's title field and passes it to the contact
 * view model. sheet.f() is called whether or not a callback is set.
 */
package app.picker

import android.view.View
import app.customer.creation.CustomerCreationContactFragment
import app.view.binding.NumberPickerDialogBinding

internal class TitlePickerConfirmListener(private val sheet: TitlePickerSheet, private val binding: NumberPickerDialogBinding) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Picker values start at 1, so value 1 reads titles[0]. The callback's fragment must be a
        // CustomerCreationContactFragment, or the cast throws.
        val titlePickerConfirmListenerSheet = sheet.titleListener

        titlePickerConfirmListenerSheet?.let { titleSelectionCallback ->
            val selectedTitle = sheet.titles[binding.picker.value - 1]
            titleSelectionCallback.titleField.titleView.setText(selectedTitle)
            (titleSelectionCallback.fragment as CustomerCreationContactFragment).contactViewModel.storeContactData(selectedTitle)
        }
        sheet.f()
    }
}
