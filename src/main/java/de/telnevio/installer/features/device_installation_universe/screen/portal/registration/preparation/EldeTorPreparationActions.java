/*
 * Handles the back, close, retry and switch clicks from the preparation screen's sheet by acting
 * on the fragment's EldeTorPreparationViewModel. Back uses the view model's navigator. Close and
 * switch use its bottomSheet, which holds both a legacy sheet state and an owner-selection sheet
 * state. Retry is passed on to the view model's own handler.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.preparation;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import preparationscreen.EldeTorSheetClickListener;

public final class EldeTorPreparationActions implements EldeTorSheetClickListener {
    public final EldeTorPreparationFragment fragment;

    public EldeTorPreparationActions(EldeTorPreparationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBackClick() {
        fragment.viewModel.getValue().navigator.navigateBack();
    }

    @Override
    public final void onCloseSheetClick() {
        fragment.viewModel.getValue().bottomSheet.setLegacySheetState(SheetState.Hidden.INSTANCE);
    }

    @Override
    public final void onRetryPreRegistrationCheckClick() {
        EldeTorPreparationViewModel viewModel = fragment.viewModel.getValue();
        viewModel.onRetryPreRegistrationCheckClick();
    }

    @Override
    public final void onSheetSwitchClick() {
        // The view model is resolved once here and reused for both sheet updates below.
        EldeTorPreparationViewModel viewModel = fragment.viewModel.getValue();
        viewModel.bottomSheet.setLegacySheetState(SheetState.Hidden.INSTANCE);
        // The legacy state is hidden first, then the owner-selection state is set to Dismissed,
        // and both change on every click.
        viewModel.bottomSheet.updateSheetState(SheetState.OwnerSelectionSheetState.Dismissed.INSTANCE);
    }
}
