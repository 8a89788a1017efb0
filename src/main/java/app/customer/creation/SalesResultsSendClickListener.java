/*
 * On click, starts the send results activity from the sales support results activity, which serves
 * as the intent's context.
 */
package app.customer.creation;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import de.telnevio.installer.features.customer.view.CustomerSendResultsActivity;
import de.telnevio.installer.features.customer.view.DisplaySalesSupportResultsActivity;

public final class SalesResultsSendClickListener implements View.OnClickListener {
    public final DisplaySalesSupportResultsActivity activity;

    public SalesResultsSendClickListener(DisplaySalesSupportResultsActivity displaySalesSupportResultsActivity) {
        this.activity = displaySalesSupportResultsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context activity = this.activity;
        // The results activity is not finished here, so it stays on the back stack below the send
        // screen.
        activity.startActivity(new Intent(activity, CustomerSendResultsActivity.class));
    }
}
