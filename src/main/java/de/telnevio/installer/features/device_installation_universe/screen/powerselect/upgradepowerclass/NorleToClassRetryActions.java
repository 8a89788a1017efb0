package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass;

import app.device.upgrade.UpgradeListener;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

/**
 * Maps upgrade listener events to retry handling in the power class view model.
 */
public final class NorleToClassRetryActions implements UpgradeListener {
    public final NorleToClassFragment fragment;

    public NorleToClassRetryActions(NorleToClassFragment norleToClassFragment) {
        this.fragment = norleToClassFragment;
    }

    @Override // app.device.upgrade.UpgradeListener
    public final void onComplete() {
        NorleToClassViewModel viewModel = this.fragment.getViewModel();
        viewModel.getClass();
        // Refetches the power select configuration in the view model scope.
        viewModel.onRetryGetPowerSelectConfig();
    }

    @Override // app.device.upgrade.UpgradeListener
    public final void onBegin() {
        NorleToClassViewModel viewModel = this.fragment.getViewModel();
        // The sheet is hidden before the installation's close confirmation shows.
        viewModel.dismissSheet();
        viewModel.getSheetHandler().show(SheetState.Type.ExitConfirmation.INSTANCE);
    }

    @Override // app.device.upgrade.UpgradeListener
    public final void onError() {
        // Unlike onBegin, only the sheet is hidden.
        this.fragment.getViewModel().dismissSheet();
    }

    // The sheets' calls (NorleToClassScreenKt): read again, leave the commissioning, close the sheet.
    public final void onRetryGetPowerSelectConfig() {
        onComplete();
    }

    public final void onCancelCommissioningClick() {
        onBegin();
    }

    public final void onHideSheetClick() {
        onError();
    }
}
