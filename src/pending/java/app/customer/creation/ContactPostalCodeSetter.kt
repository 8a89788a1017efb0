/*
 * Stores the received string as the contact's postal code in the fragment's contact view model.
 */
package app.customer.creation

class ContactPostalCodeSetter(private val fragment: CustomerCreationContactFragment) :
    (String) -> Unit {
    override fun invoke(value: String) {
        fragment.contactViewModel.storeContactData(postalCode = value)
    }
}
