/*
 * Publishes each data status to the shared view model's address status and enables the submit
 * button only when the status is FILLED.
 */
package app.customer.creation

import de.telnevio.installer.features.customer.viewstates.DataStatus

class DataStatusObserver(
    private val fragment: CustomerCreationContactFragment
) : (DataStatus) -> Unit {
    override fun invoke(status: DataStatus) {
        fragment.sharedViewModel.value.addressStatus.value = status
        fragment.binding?.submitButton?.isEnabled = status == DataStatus.FILLED
    }
}
