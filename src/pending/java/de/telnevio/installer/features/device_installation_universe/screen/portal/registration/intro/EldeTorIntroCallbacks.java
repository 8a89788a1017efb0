/*
 * Maps the EldeTor intro screen's four listener events onto its view model. Continue calls
 * navigateNext, link navigates to the UniverseCompletionScreen route, details emits the Dismissed
 * owner-selection sheet state, and skip triggers the refreshable. This skip makes the same call as
 * skip in the intro sheet's callbacks.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import app.navigation2.UniverseNavigationRoute;

import portalintro.EldeTorIntroListener;

public final class EldeTorIntroCallbacks implements EldeTorIntroListener {
    public final EldeTorIntroFragment fragment;

    public EldeTorIntroCallbacks(EldeTorIntroFragment eldeTorIntroFragment) {
        this.fragment = eldeTorIntroFragment;
    }

    @Override // portalintro.EldeTorIntroListener
    public final void onContinueClick() {
        EldeTorIntroFragment.getViewModel(this.fragment).navigator.navigateNext();
    }

    @Override // portalintro.EldeTorIntroListener
    public final void onDetailsClick() {
        EldeTorIntroFragment.getViewModel(this.fragment).bottomSheet.emitSheetState(SheetState.OwnerSelectionSheetState.Dismissed.INSTANCE);
    }

    @Override // portalintro.EldeTorIntroListener
    public final void onLinkClick() {
        EldeTorIntroFragment.getViewModel(this.fragment).navigator.navigate(UniverseNavigationRoute.EldeTorPreparationRoute.UniverseCompletionScreen.INSTANCE);
    }

    /**
     * Reads the view model through fragment.viewModel.getValue() rather than the
     * EldeTorIntroFragment.getViewModel used by the handlers above.
     */
    @Override // portalintro.EldeTorIntroListener
    public final void onSkipClick() {
        ((EldeTorIntroViewModel) this.fragment.viewModel.getValue()).refreshable.trigger();
    }
}
