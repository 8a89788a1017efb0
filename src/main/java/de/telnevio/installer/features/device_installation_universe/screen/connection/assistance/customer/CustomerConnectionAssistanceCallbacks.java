/*
 * Routes user actions from the customer connection assistance screen to the fragment and its view
 * model, which each handler fetches again through
 * CustomerConnectionAssistanceFragment.viewModelOf. A QR request goes to the fragment's scanner
 * launcher. Back, close and firmware actions go to the view model's navigator, bottom sheet
 * handler or connection state holder.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.customer;

import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import app.firmware.FirmwareUpdateUrls;

import kotlin.Lazy;

public final class CustomerConnectionAssistanceCallbacks {
    /**
     * The owning fragment, used to reach both its scanner launcher and its view model.
     */
    public final CustomerConnectionAssistanceFragment fragment;

    public CustomerConnectionAssistanceCallbacks(CustomerConnectionAssistanceFragment customerConnectionAssistanceFragment) {
        this.fragment = customerConnectionAssistanceFragment;
    }

    public final void onRequestQrCode() {
        CustomerConnectionAssistanceFragment fragment = this.fragment;
        // The launcher and its config both come from the fragment, so this handler works only
        // while the fragment is attached.
        fragment.qrScannerLauncher.launch(fragment.scannerConfig);
    }

    public final void onBackClick() {
        CustomerConnectionAssistanceViewModel viewModel = CustomerConnectionAssistanceFragment.viewModelOf(this.fragment);
        viewModel.navigator.navigateBack();
    }

    public final void onCloseClick() {
        CustomerConnectionAssistanceViewModel viewModel = CustomerConnectionAssistanceFragment.viewModelOf(this.fragment);
        // In Commissioning mode, closing asks for confirmation through the Close sheet; every
        // other mode exits immediately.
        if (viewModel.commissioningMode != UniverseCommissioningMode.Commissioning) {
            viewModel.navigator.exit();
        } else {
            viewModel.bottomSheetHandler.showSheet(SheetState.Confirmation.Close.INSTANCE);
        }
    }

    public final void onSelectFirmwareClick() {
        CustomerConnectionAssistanceViewModel viewModel = CustomerConnectionAssistanceFragment.viewModelOf(this.fragment);
        // The commissioning state's current value is cast to FirmwareUpdateUrls and wrapped in an
        // UpdateLinks sheet, so that value must be a FirmwareUpdateUrls or null for the cast to
        // pass.
        SheetState.Firmware.UpdateLinks updateLinks = new SheetState.Firmware.UpdateLinks((FirmwareUpdateUrls) viewModel.getCommissioningState().getValue());
        viewModel.connectionStateHolder.setSheet(updateLinks);
    }

    /** The firmware download link of the firmware update notification: the same sheet of download links. */
    public final void onFirmwareDownloadClick() {
        onSelectFirmwareClick();
    }
}
