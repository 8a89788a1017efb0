/*
 * Stores the received string as the contact's title in the fragment's contact view model.
 */
package app.customer.creation

class ContactTitleSetter(private val fragment: CustomerCreationContactFragment) :
    (String) -> Unit {
    override fun invoke(value: String) {
        fragment.contactViewModel.storeContactData(title = value)
    }
}
