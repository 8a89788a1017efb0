/*
 * Handles content clicks for the preparation screen. Back goes through the view model's navigator,
 * the same path as EldeTorPreparationActions.onBackClick. The show-sheet click updates the
 * owner-selection sheet state.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.preparation;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import preparationscreen.EldeTorContentClickListener;

public final class EldeTorPreparationSheetActions implements EldeTorContentClickListener {
    public final EldeTorPreparationFragment fragment;

    public EldeTorPreparationSheetActions(EldeTorPreparationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBackClick() {
        fragment.viewModel.getValue().navigator.navigateBack();
    }

    @Override
    public final void onShowSheetClick() {
        // This sets the state to Dismissed, the same value that onSheetSwitchClick writes.
        fragment.viewModel.getValue().bottomSheet.updateSheetState(SheetState.OwnerSelectionSheetState.Dismissed.INSTANCE);
    }
}
