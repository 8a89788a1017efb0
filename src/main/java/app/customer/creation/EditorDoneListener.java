/*
 * Handles editor actions for a consumption text field. It mirrors the monthly handler but
 * refreshes the fragment's yearly header whenever a keyboard action key is pressed.
 */
package app.customer.creation;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import de.telnevio.installer.features.customer.view.CustomerCreationConsumptionFragment;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final CustomerCreationConsumptionFragment fragment;

    public EditorDoneListener(CustomerCreationConsumptionFragment customerCreationConsumptionFragment) {
        this.fragment = customerCreationConsumptionFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Done is reported as handled, but the header is rebound for every action.
        boolean isDone = actionId == EditorInfo.IME_ACTION_DONE;
        // Returning false for non-Done actions lets the framework still apply its default
        // behaviour for them, such as moving focus to the next field.
        this.fragment.bindYearlyHeader();
        return isDone;
    }
}
