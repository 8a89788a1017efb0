package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update;

import firmwareupdate.FirmwareUpdateCallbacks;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Forwards firmware update screen events to the fragment's view model.
 */
public final class FirmwareUpdateActions
    implements FirmwareUpdateCallbacks
{
    public final FirmwareUpdateFragment fragment;

    public FirmwareUpdateActions(FirmwareUpdateFragment firmwareupdatefragment)
    {
        fragment = firmwareupdatefragment;
    }

    @Override
    public void clearErrorState()
    {
        FirmwareUpdateViewModel firmwareupdateviewmodel = fragment.getViewModel();
        // Atomically reset the error message to null
        for (MutableStateFlow obj = firmwareupdateviewmodel.uiState.errorState; !obj.compareAndSet(obj.getValue(), null););
    }

    @Override
    public void onBackClick()
    {
        // Both back and close disconnect from the device instead of navigating directly.
        fragment.getViewModel().deviceConnection.disconnect();
    }

    @Override
    public void onCancelUpdateClick()
    {
        fragment.getViewModel().uiState.updater.cancelUpdate();
    }

    @Override
    public void onCloseClick()
    {
        fragment.getViewModel().deviceConnection.disconnect();
    }

    @Override
    public void onRetryClick()
    {
        fragment.getViewModel().deviceConnection.reconnect();
    }

    @Override
    public void onSheetDismiss()
    {
        // Dismissing the sheet reports through the fragment's result launcher. The launcher takes
        // no input, so it gets Unit.
        fragment.updateResultLauncher.launch(Unit.INSTANCE);
    }
}
