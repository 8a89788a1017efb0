/*
 * Opens the fragment's titles picker; a chosen title is written into the title field and focus
 * then moves to the address field.
 */
package app.customer.creation

import android.view.View
import app.view.binding.ContactFormBinding

class TitlesPickerClickListener(
    private val fragment: CustomerCreationContactFragment,
    private val binding: ContactFormBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.titlesPicker.show(fragment.childFragmentManager, "")
        fragment.titlesPicker.titleListener = {
            binding.titleField.setText(it)
            binding.customerAddressField.requestFocus()
        }
    }
}
