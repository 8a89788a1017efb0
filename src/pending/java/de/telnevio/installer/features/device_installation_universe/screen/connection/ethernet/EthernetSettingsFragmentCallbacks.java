package de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import ethernetsettings.EthernetSettingsCallbacks;

import ethernet.settings.ui.EthernetSettingsUiState;

import kotlin.Lazy;

/**
 * Callbacks implementation that delegates to the view model of {@link EthernetSettingsFragment}.
 *
 * <p>Dismissing or closing hides the bottom sheet; submitting passes the current UI state to the view model.</p>
 */
public final class EthernetSettingsFragmentCallbacks implements EthernetSettingsCallbacks {

    /**
     * Reference to the hosting fragment for view model access.
     */
    public final EthernetSettingsFragment fragment;

    /**
     * Creates a new callbacks instance.
     *
     * @param fragment the fragment whose view model receives the settings interactions
     */
    public EthernetSettingsFragmentCallbacks(final EthernetSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismissSheetClick() {
        // Dismiss and close share the same effect: both only hide the sheet.
        final EthernetSettingsViewModel vm = (EthernetSettingsViewModel) ((Lazy) fragment.viewModelLazy).getValue();
        vm.sheetStateHolder.setState(SheetState.Hidden.INSTANCE);
    }

    @Override
    public final void onCloseSheetClick() {
        final EthernetSettingsViewModel vm = (EthernetSettingsViewModel) ((Lazy) fragment.viewModelLazy).getValue();
        vm.sheetStateHolder.setState(SheetState.Hidden.INSTANCE);
    }

    @Override
    public final void onSubmitClick() {
        // Submit reads the UI state at the moment of the click, so edits made after this call are
        // not included.
        final EthernetSettingsViewModel vm = (EthernetSettingsViewModel) ((Lazy) fragment.viewModelLazy).getValue();
        vm.submit((EthernetSettingsUiState) vm.stateHolder.uiState.getValue());
    }
}
