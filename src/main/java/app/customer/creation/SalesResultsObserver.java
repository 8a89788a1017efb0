/*
 * Opens the sales support results screen each time its live data emits. The emitted value is
 * ignored; only the fact of a change matters.
 */
package app.customer.creation;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import de.telnevio.installer.features.customer.view.CustomerCreationConsumptionFragment;
import de.telnevio.installer.features.customer.view.DisplaySalesSupportResultsActivity;

public final class SalesResultsObserver implements Observer {
    public final CustomerCreationConsumptionFragment fragment;

    public SalesResultsObserver(CustomerCreationConsumptionFragment customerCreationConsumptionFragment) {
        this.fragment = customerCreationConsumptionFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // getActivity returns null while the fragment is not attached to an activity. An emission
        // at that time is dropped instead of starting the screen.
        Context context = this.fragment.getActivity();
        if (context != null) {
            context.startActivity(new Intent(context, DisplaySalesSupportResultsActivity.class));
        }
    }
}
