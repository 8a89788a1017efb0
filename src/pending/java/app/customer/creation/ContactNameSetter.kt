/*
 * Stores the received string as the contact's street number in the fragment's contact view model.
 */
package app.customer.creation

class ContactNameSetter(private val fragment: CustomerCreationContactFragment) :
    (String) -> Unit {
    override fun invoke(value: String) {
        fragment.contactViewModel.storeContactData(streetNumber = value)
    }
}
