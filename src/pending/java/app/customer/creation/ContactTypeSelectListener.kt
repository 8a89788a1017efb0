/*
 * On any click, whichever view was clicked, sets the shared view model's navigation value to
 * SecondVariant.
 */
package app.customer.creation

import android.view.View
import app.ui.model.SecondVariant

class ContactTypeSelectListener(
    private val fragment: CustomerCreationContactFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.sharedViewModel.value.navigation.value = SecondVariant
    }
}
