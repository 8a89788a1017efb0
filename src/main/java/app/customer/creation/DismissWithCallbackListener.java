/*
 * Closes the owning dialog on click and then notifies the dialog's callback, if one is set.
 */
package app.customer.creation;

import android.view.View;

import de.telnevio.installer.features.customer.view.RoofPitchMeasurementDialog;

public final class DismissWithCallbackListener implements View.OnClickListener {
    public final RoofPitchMeasurementDialog owner;

    public DismissWithCallbackListener(RoofPitchMeasurementDialog roofPitchMeasurementDialog) {
        this.owner = roofPitchMeasurementDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RoofPitchMeasurementDialog roofPitchMeasurementDialog = this.owner;
        // Dismissal comes first, so the callback runs after the dialog has been told to close.
        roofPitchMeasurementDialog.dismiss();
        RoofPitchMeasurementDialog.Callback callback = roofPitchMeasurementDialog.callback;
        // With no callback set, the click only dismisses the dialog.
        if (callback != null) {
            callback.onCallbackDone();
        }
    }
}
