/*
 * Hands the size screen's two callbacks to the fragment's view model, fetching the view model from
 * the fragment on each call rather than storing it. Continuing goes to the view model's
 * onContinue, and hiding sets its sheet controller's state to Hidden.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import sizecontract.EldeTorSystemSizeCallbacks;

public final class EldeTorSystemSizeActions implements EldeTorSystemSizeCallbacks {
    public final EldeTorSystemSizeFragment fragment;

    public EldeTorSystemSizeActions(EldeTorSystemSizeFragment eldeTorSystemSizeFragment) {
        this.fragment = eldeTorSystemSizeFragment;
    }

    @Override // sizecontract.EldeTorSystemSizeCallbacks
    public final void onContinue() {
        this.fragment.getViewModel().onContinue();
    }

    @Override // sizecontract.EldeTorSystemSizeCallbacks
    public final void hideSheet() {
        this.fragment.getViewModel().sheetController.setState(SheetState.Hidden.INSTANCE);
    }
}
