/*
 * Stores the received string as the contact's town in the fragment's contact view model.
 */
package app.customer.creation

class ContactEmailSetter(private val fragment: CustomerCreationContactFragment) :
    (String) -> Unit {
    override fun invoke(value: String) {
        fragment.contactViewModel.storeContactData(town = value)
    }
}
