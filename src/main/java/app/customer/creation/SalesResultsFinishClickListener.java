/*
 * Closes the sales support results activity by calling finish on any click. Unlike the back
 * listener, it does not go through onBackPressed.
 */
package app.customer.creation;

import android.view.View;

import de.telnevio.installer.features.customer.view.DisplaySalesSupportResultsActivity;

public final class SalesResultsFinishClickListener implements View.OnClickListener {
    public final DisplaySalesSupportResultsActivity activity;

    public SalesResultsFinishClickListener(DisplaySalesSupportResultsActivity displaySalesSupportResultsActivity) {
        this.activity = displaySalesSupportResultsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
