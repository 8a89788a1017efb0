/*
 * Handles the active power screen's two events through the fragment's view model: next submits the
 * view model's submittable, and dismissing the sheet stores SheetState.Hidden in its sheet state
 * holder.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower;

import activepower.EldeTorActivePowerListener;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

public final class EldeTorActivePowerCallbacks2 implements EldeTorActivePowerListener {
    public final EldeTorActivePowerFragment fragment;

    public EldeTorActivePowerCallbacks2(EldeTorActivePowerFragment eldeTorActivePowerFragment) {
        this.fragment = eldeTorActivePowerFragment;
    }

    @Override // activepower.EldeTorActivePowerListener
    public final void onNextClick() {
        // Next does no navigation itself; it only calls submit() on the view model's submittable.
        this.fragment.getViewModel().getSubmittable().submit();
    }

    @Override // activepower.EldeTorActivePowerListener
    public final void onSheetDismissed() {
        this.fragment.getViewModel().getSheetStateHolder().setSheetState(SheetState.Hidden.INSTANCE);
    }
}
