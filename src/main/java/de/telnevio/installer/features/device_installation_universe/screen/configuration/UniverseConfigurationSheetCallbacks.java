/*
 * Handles the three connection-state observer events for the configuration screen's bottom sheet
 * by acting on the fragment's view model. The first hides the sheet and records the
 * owner-selection sheet as dismissed, the second only hides it, and the third asks the view model
 * to reload the universe configuration.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import installation.state.ConnectionStateObserver;

public final class UniverseConfigurationSheetCallbacks implements ConnectionStateObserver {
    public final UniverseConfigurationFragment fragment;

    public UniverseConfigurationSheetCallbacks(UniverseConfigurationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void stepOne() {
        UniverseConfigurationViewModel viewModel = this.fragment.viewModelLazy.getValue();
        // The visible sheet value is set to hidden before the handler's sheet state is updated.
        viewModel.bottomSheet.setValue(SheetState.Hidden.INSTANCE);
        viewModel.sheetStateHandler.updateSheetState(SheetState.OwnerSelectionSheetState.Dismissed.INSTANCE);
    }

    @Override
    public final void stepTwo() {
        this.fragment.viewModelLazy.getValue().bottomSheet.setValue(SheetState.Hidden.INSTANCE);
    }

    @Override
    public final void stepThree() {
        UniverseConfigurationViewModel viewModel = this.fragment.viewModelLazy.getValue();
        viewModel.onReloadUniverseConfigurationClick();
    }
}
