/*
 * Handles the EldeTor intro bottom sheet's events. Dismissing stores SheetState.Hidden in the view
 * model's bottom sheet, and skip triggers the refreshable, which is the same call the intro
 * screen's skip makes.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import portalintro.EldeTorIntroSheetListener;

public final class EldeTorIntroSheetCallbacks implements EldeTorIntroSheetListener {
    public final EldeTorIntroFragment fragment;

    public EldeTorIntroSheetCallbacks(EldeTorIntroFragment eldeTorIntroFragment) {
        this.fragment = eldeTorIntroFragment;
    }

    /**
     * Dismissal uses updateSheetState, while the intro screen's details click uses emitSheetState
     * on the same bottomSheet.
     */
    @Override // portalintro.EldeTorIntroSheetListener
    public final void onSheetDismissed() {
        ((EldeTorIntroViewModel) this.fragment.viewModel.getValue()).bottomSheet.updateSheetState(SheetState.Hidden.INSTANCE);
    }

    @Override // portalintro.EldeTorIntroSheetListener
    public final void onSkipClick() {
        ((EldeTorIntroViewModel) this.fragment.viewModel.getValue()).refreshable.trigger();
    }
}
