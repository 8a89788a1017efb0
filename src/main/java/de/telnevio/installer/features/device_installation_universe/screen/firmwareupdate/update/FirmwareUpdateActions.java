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

    public FirmwareUpdateActions(FirmwareUpdateFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void clearErrorState()
    {
        FirmwareUpdateViewModel viewModel = fragment.getViewModel();
        // Back to the start: a failed update's status goes
        viewModel.statusStateFactory.resetState();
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
        fragment.getViewModel().statusStateFactory.resetState();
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

    // The card's and the bottom bar's actions as FirmwareUpdateScreen names them.

    /** Opens the document picker for the update file (as onSheetDismiss). */
    public void onSelectUpdateFileClick()
    {
        onSheetDismiss();
    }

    /** Uploads the chosen file to the device, which then installs it. */
    public void onStartUpdateClick()
    {
        fragment.getViewModel().statusStateFactory.getSubmittable().submit();
    }

    /** The bottom bar's button: done, the installation ends. */
    public void onPrimaryButtonClick()
    {
        fragment.getViewModel().getNavigator().exit();
    }
}
