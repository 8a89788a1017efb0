/*
 * Routes three connection-state listener events from the configuration screen to its view model:
 * the first navigates back, the second marks the owner-selection sheet as dismissed, and the third
 * opens the location selection screen. Only the fragment is stored, and the view model is fetched
 * through it on every call, so events must arrive once that view model can be obtained.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration;

import app.navigation2.UniverseNavigationRoute;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import installation.state.ConnectionStateListener;

public final class UniverseConfigurationCallbacks implements ConnectionStateListener {
    public final UniverseConfigurationFragment fragment;

    public UniverseConfigurationCallbacks(UniverseConfigurationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void stepOne() {
        UniverseConfigurationFragment.getViewModel(this.fragment).navigator.navigateBack();
    }

    @Override
    public final void stepTwo() {
        this.fragment.viewModelLazy.getValue().sheetStateHandler.updateSheetState(SheetState.OwnerSelectionSheetState.Dismissed.INSTANCE);
    }

    @Override
    public final void stepThree() {
        UniverseConfigurationFragment.getViewModel(this.fragment).navigator.navigate(UniverseNavigationRoute.DeviceSettingsRoute.LocationSelectionScreen.INSTANCE);
    }
}
