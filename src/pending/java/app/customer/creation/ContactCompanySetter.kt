/*
 * Stores the received string as the contact's street name in the fragment's contact view model.
 */
package app.customer.creation

class ContactCompanySetter(private val fragment: CustomerCreationContactFragment) :
    (String) -> Unit {
    override fun invoke(value: String) {
        fragment.contactViewModel.storeContactData(streetName = value)
    }
}
