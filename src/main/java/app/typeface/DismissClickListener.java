/*
 * Dismisses the information bottom sheet dialog given at construction on any click and ignores the
 * view. It behaves the same as the close listener in this package.
 */
package app.typeface;

import android.view.View;

import de.telnevio.installer.base.view.ui.InformationBottomSheetDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final InformationBottomSheetDialog dialog;

    public DismissClickListener(InformationBottomSheetDialog informationBottomSheetDialog) {
        this.dialog = informationBottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
