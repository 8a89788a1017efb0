/*
 * Forwards any click on its view to the send results activity's onBackPressed. The click then
 * takes the same path as the system back action.
 */
package app.customer.creation;

import android.view.View;

import de.telnevio.installer.features.customer.view.CustomerSendResultsActivity;

public final class CustomerSendResultsBackClickListener implements View.OnClickListener {
    public final CustomerSendResultsActivity activity;

    public CustomerSendResultsBackClickListener(CustomerSendResultsActivity customerSendResultsActivity) {
        this.activity = customerSendResultsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
