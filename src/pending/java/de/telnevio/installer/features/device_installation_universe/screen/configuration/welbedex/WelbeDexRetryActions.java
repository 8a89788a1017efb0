package de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import energycallbacks.WelbeDexRetryCallbacks;

import kotlin.Lazy;

/**
 * Handles the retry and confirmation sheet on the energy-management screen.
 */
public final class WelbeDexRetryActions implements WelbeDexRetryCallbacks {
    public final WelbeDexSettingsFragment fragment;

    @Override
    public final void onConfirmSheetClick() {
        WelbeDexSettingsViewModel viewModel = (WelbeDexSettingsViewModel) ((Lazy) this.fragment.viewModel$delegate).getValue();
        // The sheet is hidden before navigating back, so it does not remain shown over the
        // previous screen.
        viewModel.sheetController.setState(SheetState.Hidden.INSTANCE);
        viewModel.navigator.navigateBack();
    }

    @Override
    public final void onDismissSheet() {
        ((WelbeDexSettingsViewModel) ((Lazy) this.fragment.viewModel$delegate).getValue()).sheetController.setState(SheetState.Hidden.INSTANCE);
    }

    @Override
    public final void onInfoClick() {
        ((WelbeDexSettingsViewModel) ((Lazy) this.fragment.viewModel$delegate).getValue()).infoNavigation.navigate();
    }

    @Override
    public final void onRetryClick() {
        WelbeDexSettingsViewModel viewModel = (WelbeDexSettingsViewModel) ((Lazy) this.fragment.viewModel$delegate).getValue();
        // The retry coroutine belongs to the view model scope and ends when that view model is
        // cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null,
                new WelbeDexSettingsViewModel$onGetWelbeDexRetryClick$1(viewModel, null), 3);
    }

    public WelbeDexRetryActions(WelbeDexSettingsFragment welbeDexSettingsFragment) {
        super();
        this.fragment = welbeDexSettingsFragment;
    }
}
