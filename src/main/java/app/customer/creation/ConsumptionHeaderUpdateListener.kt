package app.customer.creation

import de.telnevio.installer.features.customer.view.CustomerCreationConsumptionFragment
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationSharedViewModel.DataStatus

/**
 * Whether the consumption is complete: only then can the calculation start (the submit button).
 * (Used by CustomerCreationConsumptionFragment.)
 */
class ConsumptionHeaderUpdateListener(private val fragment: CustomerCreationConsumptionFragment) : (DataStatus) -> Unit {
    override fun invoke(status: DataStatus) {
        fragment.binding?.submitButton?.isEnabled = status == DataStatus.FILLED
    }
}
