/*
 * Turns the power-select sheet's taps into view model calls. The three listener methods do the
 * work, and the three click methods each forward to one of them. Starting hides the current sheet
 * and then asks the sheet holder for the exit confirmation. Resetting retries the power-select
 * read. Stopping only hides the sheet.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec;

import callback.contract.DashboardActionListener;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

public final class BraraTecSheetActions implements DashboardActionListener {
    public final BraraTecFragment fragment;

    public BraraTecSheetActions(BraraTecFragment braraTecFragment) {
        this.fragment = braraTecFragment;
    }

    @Override // callback.contract.DashboardActionListener
    public final void onStart() {
        BraraTecViewModel viewModel = this.fragment.getViewModel();
        // The order is kept on purpose: the current sheet is set to Hidden through the controller
        // before the holder is asked to show the exit confirmation, so the two sheet objects are
        // changed one after the other.
        viewModel.getSheetController().setState(SheetState.Hidden.INSTANCE);
        viewModel.getSheetHolder().show(SheetState.Type.ExitConfirmation.INSTANCE);
    }

    @Override // callback.contract.DashboardActionListener
    public final void onReset() {
        BraraTecViewModel viewModel = this.fragment.getViewModel();
        viewModel.getClass();
        viewModel.onRetryGetPowerSelectClick();
    }

    @Override // callback.contract.DashboardActionListener
    public final void onStop() {
        this.fragment.getViewModel().getSheetController().setState(SheetState.Hidden.INSTANCE);
    }

    // The sheet's calls (BraraTecScreenKt): read again, leave the commissioning, close the sheet.
    public final void onRetryGetPowerSelectClick() {
        onReset();
    }

    public final void onCancelCommissioningClick() {
        onStart();
    }

    public final void onHideSheetClick() {
        onStop();
    }
}
