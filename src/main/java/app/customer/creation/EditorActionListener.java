/*
 * Handles editor actions for a consumption text field. On every keyboard action it rebinds the
 * fragment's monthly consumption header.
 */
package app.customer.creation;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import de.telnevio.installer.features.customer.view.CustomerCreationConsumptionFragment;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final CustomerCreationConsumptionFragment fragment;

    public EditorActionListener(CustomerCreationConsumptionFragment customerCreationConsumptionFragment) {
        this.fragment = customerCreationConsumptionFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Done is reported as handled.
        boolean isDone = actionId == EditorInfo.IME_ACTION_DONE;
        // The rebind runs for every action id, not only Done. For other ids false is returned, so
        // the framework still runs its default handling, such as moving focus on Next.
        this.fragment.bindMonthlyConsumptionHeader();
        return isDone;
    }
}
