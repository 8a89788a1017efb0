/*
 * Handles the create-local-admin bottom sheet's navigation events against the fragment's view
 * model. Next always hides the sheet first. It then triggers the command sink if the commissioning
 * mode is enabled, or otherwise emits the Dismissed owner-selection state. Back only hides the
 * sheet, and cancel triggers the submittable.
 */
package de.telnevio.installer.features.device_installation_universe.screen.localadmin.create;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import app.installer.localadmin.LocalAdminNavigator;

import app.support.CommissioningUtils;

public final class CreateLocalAdminSheetCallbacks implements LocalAdminNavigator {
    public final CreateLocalAdminFragment fragment;

    public CreateLocalAdminSheetCallbacks(CreateLocalAdminFragment createLocalAdminFragment) {
        this.fragment = createLocalAdminFragment;
    }

    @Override // app.installer.localadmin.LocalAdminNavigator
    public final void onNext() {
        CreateLocalAdminViewModel viewModel = (CreateLocalAdminViewModel) this.fragment.viewModel.getValue();
        // Hiding happens before the branch, so the sheet is hidden in both outcomes.
        viewModel.sheetState.setSheetState(SheetState.Hidden.INSTANCE);
        if (CommissioningUtils.isModeEnabled(viewModel.commissioningMode)) {
            viewModel.commandSink.trigger();
        } else {
            // Emits through viewModel.sheet, which is a different holder from the sheetState used
            // above.
            viewModel.sheet.emitSheetState(SheetState.OwnerSelectionSheetState.Dismissed.INSTANCE);
        }
    }

    @Override // app.installer.localadmin.LocalAdminNavigator
    public final void onBackPressed() {
        ((CreateLocalAdminViewModel) this.fragment.viewModel.getValue()).sheetState.setSheetState(SheetState.Hidden.INSTANCE);
    }

    @Override // app.installer.localadmin.LocalAdminNavigator
    public final void onCancel() {
        ((CreateLocalAdminViewModel) this.fragment.viewModel.getValue()).submittable.trigger();
    }
}
