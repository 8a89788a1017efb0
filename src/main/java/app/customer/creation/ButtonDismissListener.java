/*
 * Closes the owning dialog on any click of the view it is attached to. It does not call the
 * dialog's callback, and the clicked view is ignored.
 */
package app.customer.creation;

import android.view.View;

import de.telnevio.installer.features.customer.view.RoofPitchMeasurementDialog;

public final class ButtonDismissListener implements View.OnClickListener {
    public final RoofPitchMeasurementDialog owner;

    public ButtonDismissListener(RoofPitchMeasurementDialog roofPitchMeasurementDialog) {
        this.owner = roofPitchMeasurementDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.dismiss();
    }
}
