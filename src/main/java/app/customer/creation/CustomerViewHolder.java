/*
 * Holds a single final reference to the consumption fragment it was built with and has no
 * behaviour of its own.
 */
package app.customer.creation;

import de.telnevio.installer.features.customer.view.CustomerCreationConsumptionFragment;

public final class CustomerViewHolder {
    public final CustomerCreationConsumptionFragment fragment;

    public CustomerViewHolder(CustomerCreationConsumptionFragment customerCreationConsumptionFragment) {
        this.fragment = customerCreationConsumptionFragment;
    }
}
