/*
 * Stores the received string as the contact's last name in the fragment's contact view model.
 */
package app.customer.creation

class ContactSurnameSetter(private val fragment: CustomerCreationContactFragment) :
    (String) -> Unit {
    override fun invoke(value: String) {
        fragment.contactViewModel.storeContactData(lastName = value)
    }
}
