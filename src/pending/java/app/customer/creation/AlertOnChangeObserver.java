/*
 * Builds and shows a new alert dialog on the customer creation activity each time its live data
 * emits. The emitted value is ignored. Both texts come from string resources resolved through the
 * activity, and the builder's parameters are filled in directly before the dialog is created and
 * shown.
 */
package app.customer.creation;

import android.content.Context;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import de.telnevio.installer.features.customer.view.CustomerCreationActivity;

public final class AlertOnChangeObserver implements Observer {
    public final CustomerCreationActivity activity;

    public AlertOnChangeObserver(CustomerCreationActivity customerCreationActivity) {
        this.activity = customerCreationActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = CustomerCreationActivity.STABLE;
        CustomerCreationActivity customerCreationActivity = this.activity;
        Context context = customerCreationActivity;
        // The activity is the dialog's context, so the dialog is tied to that activity.
        AlertDialog.Builder title = new AlertDialog.Builder(context);
        // Strings are resolved on each emission rather than once up front.
        String message = context.getString(2132017723);
        AlertController.AlertParams params = title.P;
        params.d = message;
        params.f = context.getString(2132017722);
        title.b(2132017343, null);
        title.a().show();
    }
}
