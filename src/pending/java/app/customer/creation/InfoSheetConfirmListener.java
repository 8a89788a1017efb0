/*
 * Confirm handler for an information sheet. It closes the sheet and then tells the customer
 * creation view model that the information was confirmed.
 */
package app.customer.creation;

import android.view.View;

import de.telnevio.installer.base.view.ui.InformationBottomSheetDialog;
import de.telnevio.installer.features.customer.view.CustomerCreationActivity;

public final class InfoSheetConfirmListener implements View.OnClickListener {
    public final InformationBottomSheetDialog sheet;
    public final CustomerCreationActivity activity;

    public InfoSheetConfirmListener(InformationBottomSheetDialog informationBottomSheetDialog, CustomerCreationActivity customerCreationActivity) {
        this.sheet = informationBottomSheetDialog;
        this.activity = customerCreationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = CustomerCreationActivity.STABLE;
        // Dismissal runs first, so the view model reacts only after the sheet has been asked to
        // close.
        this.sheet.dismiss();
        this.activity.getViewModel().onInformationConfirmed();
    }
}
