/*
 * Routes the sub-device password sheet's two events to the fragment's view model, fetched from its
 * lazy holder on each call: confirm triggers the view model's submittable, and a dismiss request
 * sets the bottom sheet's legacy state to Hidden.
 */
package de.telnevio.installer.features.device_installation_universe.screen.subdevice.password;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import passwordsheet.SubDevicePasswordSheetEvents;

public final class SubDevicePasswordSheetCallbacks implements SubDevicePasswordSheetEvents {
    /**
     * Kept only so the view model can be reached when an event fires.
     */
    public final SubDevicePasswordFragment fragment;

    public SubDevicePasswordSheetCallbacks(SubDevicePasswordFragment subDevicePasswordFragment) {
        this.fragment = subDevicePasswordFragment;
    }

    @Override // passwordsheet.SubDevicePasswordSheetEvents
    public final void onConfirmClick() {
        this.fragment.viewModel.getValue().getSubmittable().submit();
    }

    @Override // passwordsheet.SubDevicePasswordSheetEvents
    public final void onDismissRequest() {
        this.fragment.viewModel.getValue().getBottomSheet().setLegacySheetState(SheetState.Hidden.INSTANCE);
    }
}
