/*
 * Forwards any click on its view to the sales support results activity's onBackPressed. The click
 * then takes the same path as the system back action.
 */
package app.customer.creation;

import android.view.View;

import de.telnevio.installer.features.customer.view.DisplaySalesSupportResultsActivity;

public final class SalesResultsBackClickListener implements View.OnClickListener {
    public final DisplaySalesSupportResultsActivity activity;

    public SalesResultsBackClickListener(DisplaySalesSupportResultsActivity displaySalesSupportResultsActivity) {
        this.activity = displaySalesSupportResultsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
