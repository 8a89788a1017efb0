/*
 * Pushes a contact UI model into the fragment's contact form, copying every text field and the
 * agreement checkbox from the model.
 */
package app.customer.creation

import android.view.View
import app.ui.model.CustomerContactUI

class ContactBinder(private val fragment: CustomerCreationContactFragment) : (CustomerContactUI) -> Unit {
    override fun invoke(contact: CustomerContactUI) {
        // With no binding, the call does nothing and the model is not kept for later.
        fragment.binding?.apply {
            // GONE hides the address layout and frees its space unless contact.isComplete()
            // returns true.
            layoutAddress.visibility = if (contact.isComplete()) View.VISIBLE else View.GONE
            titleField.setText(contact.title)
            lastNameField.setText(contact.lastName)
            firstNameField.setText(contact.firstName)
            emailField.setText(contact.email)
            phoneField.setText(contact.phone)
            streetNameField.setText(contact.streetName)
            streetNumberField.setText(contact.streetNumber)
            zipField.setText(contact.zip)
            townField.setText(contact.town)
            stateField.setText(contact.state)
            countryField.setText(contact.country)
            agreementCheckBox.isChecked = contact.agreementAccepted
        }
    }
}
