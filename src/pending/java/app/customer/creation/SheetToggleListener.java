/*
 * On any click, calls the location edit fragment's toggleSheet with both flags false.
 */
package app.customer.creation;

import android.view.View;

import de.telnevio.installer.features.customer.view.LocationEditFragment;

public final class SheetToggleListener implements View.OnClickListener {
    public final LocationEditFragment owner;

    public SheetToggleListener(LocationEditFragment locationEditFragment) {
        this.owner = locationEditFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.toggleSheet(false, false);
    }
}
