/*
 * Forwards any click on its view to the customer creation activity's onBackPressed. The click then
 * takes the same path as the system back action.
 */
package app.customer.creation;

import android.view.View;

import de.telnevio.installer.features.customer.view.CustomerCreationActivity;

public final class CustomerCreationBackClickListener implements View.OnClickListener {
    public final CustomerCreationActivity activity;

    public CustomerCreationBackClickListener(CustomerCreationActivity customerCreationActivity) {
        this.activity = customerCreationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
