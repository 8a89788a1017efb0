/*
 * Handles the firmware update sheet's actions by calling into the fragment's view model. Back and
 * close disconnect the device, reconnect defers to the view model, and retry hides the sheet
 * before resetting the update status. The methods at the end are aliases that forward to these
 * handlers or to a login retry.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;


public final class FirmwareUpdateRetryActions
    implements FirmwareUpdateSheetActions
{
    public final FirmwareUpdateFragment fragment;

    public FirmwareUpdateRetryActions(FirmwareUpdateFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onBackClick()
    {
        fragment.getViewModel().deviceConnection.disconnect();
    }

    @Override
    public void onCloseClick()
    {
        fragment.getViewModel().deviceConnection.disconnect();
    }

    @Override
    public void onReconnectClick()
    {
        FirmwareUpdateViewModel viewModel = fragment.getViewModel();
        viewModel.onReconnectClick();
    }

    @Override
    public void onRetryClick()
    {
        FirmwareUpdateViewModel viewModel = fragment.getViewModel();
        // The sheet is set to Hidden first and the status is reset second, so the reset runs with
        // the sheet already hidden.
        viewModel.bottomSheet.setState(SheetState.Hidden.INSTANCE);
        viewModel.statusStateFactory.resetState();
    }

    @Override
    public void showSheet()
    {
        fragment.getViewModel().bottomSheet.setState(SheetState.Hidden.INSTANCE);
    }

    // The sheet's actions as FirmwareUpdateScreen names them.

    /** The device login failed: log in again. */
    public void onLoginErrorRetryClick()
    {
        fragment.getViewModel().statusStateFactory.onRetryLogin();
    }

    public void onLoginErrorCloseClick()
    {
        onCloseClick();
    }

    public void onCloseCommissioningClick()
    {
        onCloseClick();
    }

    public void onHideSheetClick()
    {
        // Forwards to showSheet, whose body sets the sheet state to Hidden.
        showSheet();
    }
}
