/*
 * Stores the received string as the contact's first name in the fragment's contact view model.
 */
package app.customer.creation

class ContactCountrySetter(private val fragment: CustomerCreationContactFragment) :
    (String) -> Unit {
    override fun invoke(value: String) {
        fragment.contactViewModel.storeContactData(firstName = value)
    }
}
