/*
 * Handles the result of the storage permission request on the send results screen. When the
 * boolean result is true, the results are sent through the view model.
 */
package app.customer.creation;

import app.click.ClickListener;

import de.telnevio.installer.features.customer.view.CustomerSendResultsActivity;

public final class StorageResultObserver implements ClickListener {
    public final CustomerSendResultsActivity activity;

    public StorageResultObserver(CustomerSendResultsActivity customerSendResultsActivity) {
        this.activity = customerSendResultsActivity;
    }

    @Override // app.click.ClickListener
    public final void onResult(Object data) {
        boolean granted = (Boolean) data;
        int i = CustomerSendResultsActivity.STABLE;
        // A denied permission does nothing, so the user must click send again to retry.
        if (granted) {
            this.activity.getViewModel().sendResults();
        }
    }
}
