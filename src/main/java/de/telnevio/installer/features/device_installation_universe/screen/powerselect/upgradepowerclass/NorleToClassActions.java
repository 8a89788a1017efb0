/*
 * Maps the power-class upgrade screen's clicks onto the UpgradeObserver methods, which then call
 * the fragment's view model. The method names do not match what the methods do: onComplete
 * continues, onBegin navigates back, and onError opens the exit confirmation sheet. Three of the
 * click methods simply forward to these. Class selection is different: it wraps this observer, the
 * chosen config and the component id in a PowerClassSelectAction and runs it at once.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass;

import app.device.upgrade.UiDeviceNorleToClassConfig;
import app.device.upgrade.UpgradeObserver;
import app.device2.GarvaVoRequestType.ComponentId;
import app.ui.upgrade.PowerClassSelectAction;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

public final class NorleToClassActions implements UpgradeObserver {
    public final NorleToClassFragment fragment;

    public NorleToClassActions(NorleToClassFragment norleToClassFragment) {
        this.fragment = norleToClassFragment;
    }

    @Override // app.device.upgrade.UpgradeObserver
    public final void onComplete() {
        NorleToClassViewModel viewModel = this.fragment.getViewModel();
        viewModel.getClass();
        viewModel.onContinueClick();
    }

    @Override // app.device.upgrade.UpgradeObserver
    public final void onBegin() {
        this.fragment.getViewModel().getNavigator().navigateBack();
    }

    @Override // app.device.upgrade.UpgradeObserver
    public final void onError() {
        // the installation's close confirmation
        this.fragment.getViewModel().getSheetHandler().show(SheetState.Type.ExitConfirmation.INSTANCE);
    }

    // The screen's calls (NorleToClassScreenKt): continue, back, close, a device's class list.
    public final void onContinueClick() {
        onComplete();
    }

    public final void onBackClick() {
        onBegin();
    }

    public final void onCloseClick() {
        onError();
    }

    public final void onSelectPowerClassClick(ComponentId componentId, UiDeviceNorleToClassConfig config) {
        // A new PowerClassSelectAction is built for every click and invoked straight away, and
        // nothing is kept between clicks.
        new PowerClassSelectAction(this, config, componentId).invoke();
    }
}
