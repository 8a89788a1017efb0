package app.customer.creation

import de.telnevio.installer.features.customer.view.CustomerCreationConsumptionFragment

/**
 * Refreshes the consumption view model of the fragment whenever an event is received.
 */
class CustomerRefreshAction(val fragment: CustomerCreationConsumptionFragment) :
    (Void?) -> Unit {
    /**
     * The event payload is Void and is never read.
     */
    override fun invoke(event: Void?) {
        fragment.consumptionViewModel.refresh()
    }
}
