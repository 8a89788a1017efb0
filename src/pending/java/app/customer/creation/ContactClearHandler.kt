/*
 * Deletes the contact data in the fragment's contact view model; the argument is ignored.
 */
package app.customer.creation

class ContactClearHandler(private val fragment: CustomerCreationContactFragment) :
    (Void) -> Unit {
    override fun invoke(value: Void) {
        fragment.contactViewModel.deleteContactData()
    }
}
