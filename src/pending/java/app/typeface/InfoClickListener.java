/*
 * Click listener that forwards the clicked view to the confirm listener of the dialog it holds.
 */
package app.typeface;

import app.customer.creation.InfoSheetConfirmListener;

import android.view.View;

import de.telnevio.installer.base.view.ui.InformationBottomSheetDialog;

public final class InfoClickListener implements View.OnClickListener {

    public final InformationBottomSheetDialog dialog;

    public InfoClickListener(InformationBottomSheetDialog informationBottomSheetDialog) {
        this.dialog = informationBottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        InformationBottomSheetDialog informationBottomSheetDialog = this.dialog;
        // The listener is read at click time, so one set after construction is still used. When it
        // is null, the click does nothing.
        InfoSheetConfirmListener okListener = informationBottomSheetDialog.confirmListener;
        if (okListener != null) {
            okListener.onClick(view);
        }
    }
}
