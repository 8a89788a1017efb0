/*
 * Forwards clicks from the plant password sheet to the fragment's view model. The fragment is
 * held, and its view model is looked up again on every click.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import kotlin.Lazy;

import passwordscreen.PlantPasswordSheetClickListener;

public final class EldeTorPlantPasswordActions implements PlantPasswordSheetClickListener {
    public final EldeTorPlantPasswordFragment fragment;

    public EldeTorPlantPasswordActions(EldeTorPlantPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPreRegistrationFailedWarningSheetRetryClick() {
        // Retry calls submit on the view model's existing pre-registration submittable, so the
        // request runs again.
        fragment.getViewModel().getPreRegistrationSubmittable().submit();
    }

    @Override
    public final void onHideSheetClick() {
        fragment.getViewModel().getBottomSheet().setState(SheetState.Hidden.INSTANCE);
    }
}
