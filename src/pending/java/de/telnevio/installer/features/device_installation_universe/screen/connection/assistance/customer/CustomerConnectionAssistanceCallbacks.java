package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.customer;

import app.support.CommissioningUtils;

import app.common.callbacks.ActionCallbacks;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import app.firmware.FirmwareUpdateUrls;

import kotlin.Lazy;

/**
 * Fragment-side handlers for the customer connection assistance screen; each action resolves the
 * view model from the fragment at call time.
 */
public final class CustomerConnectionAssistanceCallbacks implements ActionCallbacks {
    public final CustomerConnectionAssistanceFragment fragment;

    public CustomerConnectionAssistanceCallbacks(CustomerConnectionAssistanceFragment customerConnectionAssistanceFragment) {
        this.fragment = customerConnectionAssistanceFragment;
    }

    @Override // app.common.callbacks.ActionCallbacks
    public final void onRequestQrCode() {
        CustomerConnectionAssistanceFragment customerConnectionAssistanceFragment = this.fragment;
        // The scanner launcher must already be registered by the fragment before this runs.
        customerConnectionAssistanceFragment.qrScannerLauncher.launch(customerConnectionAssistanceFragment.scannerConfig);
    }

    @Override // app.common.callbacks.ActionCallbacks
    public final void onBackClick() {
        CustomerConnectionAssistanceViewModel viewModelOf;
        viewModelOf = CustomerConnectionAssistanceFragment.viewModelOf(this.fragment);
        viewModelOf.navigator.navigateBack();
    }

    @Override // app.common.callbacks.ActionCallbacks
    public final void onCloseClick() {
        CustomerConnectionAssistanceViewModel viewModelOf;
        viewModelOf = CustomerConnectionAssistanceFragment.viewModelOf(this.fragment);
        // With the commissioning mode enabled, close leaves the flow at once; otherwise the user
        // is asked to confirm through a sheet.
        if (CommissioningUtils.isModeEnabled(viewModelOf.commissioningMode)) {
            viewModelOf.navigator.exit();
        } else {
            viewModelOf.bottomSheetHandler.showSheet(SheetState.Confirmation.Close.INSTANCE);
        }
    }

    @Override // app.common.callbacks.ActionCallbacks
    public final void onSelectFirmwareClick() {
        CustomerConnectionAssistanceViewModel viewModel = (CustomerConnectionAssistanceViewModel) ((Lazy) this.fragment.viewModel).getValue();
        // The sheet takes the firmware URLs current at the moment of the click; later changes to
        // them do not update an open sheet.
        SheetState.Firmware.UpdateLinks updateLinks = new SheetState.Firmware.UpdateLinks((FirmwareUpdateUrls) viewModel.commissioningState.urls.getValue());
        viewModel.connectionStateHolder.setSheet(updateLinks);
    }
}
