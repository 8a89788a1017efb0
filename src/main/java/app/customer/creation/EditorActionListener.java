package app.customer.creation;

import android.view.KeyEvent;
import android.widget.TextView;

import de.telnevio.installer.features.customer.view.CustomerCreationConsumptionFragment;

/**
 * Rebinds the monthly consumption header on every editor action.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final CustomerCreationConsumptionFragment fragment;

    public EditorActionListener(CustomerCreationConsumptionFragment customerCreationConsumptionFragment) {
        this.fragment = customerCreationConsumptionFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE; only Done is reported as handled.
        boolean isDone = actionId == 6;
        this.fragment.bindMonthlyConsumptionHeader();
        return isDone;
    }
}
