/*
 * Stores the received string as the contact's country in the fragment's contact view model.
 */
package app.customer.creation

class ContactCitySetter(private val fragment: CustomerCreationContactFragment) :
    (String) -> Unit {
    override fun invoke(value: String) {
        fragment.contactViewModel.storeContactData(country = value)
    }
}
