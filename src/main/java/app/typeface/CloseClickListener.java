/*
 * Click listener that dismisses the information bottom sheet dialog it was built with whenever the
 * attached view is clicked. The clicked view itself is ignored.
 */
package app.typeface;

import android.view.View;

import de.telnevio.installer.base.view.ui.InformationBottomSheetDialog;

public final class CloseClickListener implements View.OnClickListener {
    public final InformationBottomSheetDialog dialog;

    public CloseClickListener(InformationBottomSheetDialog informationBottomSheetDialog) {
        this.dialog = informationBottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
