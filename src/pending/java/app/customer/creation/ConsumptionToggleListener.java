/*
 * Ties the send button's enabled state to a compound button: checking it enables sending and
 * unchecking it disables sending.
 */
package app.customer.creation;

import android.view.View;
import android.widget.CompoundButton;

import app.view.binding.CustomerSendResultsBinding;

import de.telnevio.installer.features.customer.view.CustomerSendResultsActivity;

public final class ConsumptionToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final CustomerSendResultsActivity activity;

    public ConsumptionToggleListener(CustomerSendResultsActivity customerSendResultsActivity) {
        this.activity = customerSendResultsActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        View view;
        CustomerSendResultsBinding customerSendResultsBinding = this.activity.binding;
        // The binding is read at change time. When the binding or its send button is null the
        // change is ignored, and the button keeps its last state.
        if (customerSendResultsBinding != null && (view = customerSendResultsBinding.sendButton) != null) {
            view.setEnabled(isChecked);
        }
    }
}
