/*
 * Stores the received string as the contact's state in the fragment's contact view model.
 */
package app.customer.creation

class ContactStreetSetter(private val fragment: CustomerCreationContactFragment) :
    (String) -> Unit {
    override fun invoke(value: String) {
        fragment.contactViewModel.storeContactData(state = value)
    }
}
