package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug;

import app.localdevice.listeners.ConfirmationCallbacks;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

/**
 * Callbacks implementation that delegates to the view model of {@link DebugConnectionAssistanceFragment}.
 *
 * <p>Cancelling hides the bottom sheet by updating the view model's sheet state.</p>
 */
public final class DebugConnectionAssistanceFragmentCallbacks implements ConfirmationCallbacks {

    /**
     * Reference to the hosting fragment for view model access.
     */
    public final DebugConnectionAssistanceFragment fragment;

    /**
     * Creates a new callbacks instance.
     *
     * @param fragment the fragment whose view model receives the interactions
     */
    public DebugConnectionAssistanceFragmentCallbacks(final DebugConnectionAssistanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        // The view model is resolved through the fragment's lazy on every call, so it always
        // matches the fragment's current instance. Confirming the sheet (the failed shortcut)
        // loads the shortcut again.
        final DebugConnectionAssistanceViewModel vm = fragment.getViewModel();
        vm.getRefreshDevicesAction().submit();
    }

    @Override
    public final void onCancel() {
        // Cancelling only hides the sheet; no use case runs and nothing is confirmed.
        final DebugConnectionAssistanceViewModel vm = fragment.getViewModel();
        vm.getConnectionAssistant().setState(SheetState.Hidden.INSTANCE);
    }
}
