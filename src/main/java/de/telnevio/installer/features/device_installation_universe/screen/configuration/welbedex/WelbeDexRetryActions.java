/*
 * Maps the four retry-sheet callbacks onto the WelbeDex settings view model, which it fetches from
 * the fragment on every call. Confirm hides the sheet and then navigates back, dismiss only hides
 * it, info submits through the Submittable, and retry calls the view model's retry handler. The
 * only state held is the fragment reference.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex;



import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import energycallbacks.WelbeDexRetryCallbacks;

import kotlin.Lazy;

public final class WelbeDexRetryActions implements WelbeDexRetryCallbacks {
    public final WelbeDexSettingsFragment fragment;

    @Override
    public final void onConfirmSheetClick() {
        WelbeDexSettingsViewModel viewModel = this.fragment.getViewModel();
        // The sheet state is set to Hidden before navigateBack is called, so the view model
        // records the hidden sheet whatever the navigation then does.
        viewModel.getSheetStateHolder().setSheetState(SheetState.Hidden.INSTANCE);
        viewModel.getScreenNavigator().navigateBack();
    }

    @Override
    public final void onDismissSheet() {
        this.fragment.getViewModel().getSheetStateHolder().setSheetState(SheetState.Hidden.INSTANCE);
    }

    @Override
    public final void onInfoClick() {
        // An info click goes to the same Submittable.submit path as a submit action; it does not
        // open or change a sheet.
        this.fragment.getViewModel().getSubmittable().submit();
    }

    @Override
    public final void onRetryClick() {
        WelbeDexSettingsViewModel viewModel = this.fragment.getViewModel();
        viewModel.onGetWelbeDexRetryClick();
    }

    public WelbeDexRetryActions(WelbeDexSettingsFragment welbeDexSettingsFragment) {
        super();
        this.fragment = welbeDexSettingsFragment;
    }
}
