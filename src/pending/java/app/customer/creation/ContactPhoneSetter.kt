/*
 * Stores the received string as the contact's zip in the fragment's contact view model.
 */
package app.customer.creation

class ContactPhoneSetter(private val fragment: CustomerCreationContactFragment) :
    (String) -> Unit {
    override fun invoke(value: String) {
        fragment.contactViewModel.storeContactData(zip = value)
    }
}
