package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass;

import coroutines.CoroutineLauncher;

import androidx.lifecycle.ViewModelKt;

import app.device.upgrade.UpgradeListener;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import kotlin.Lazy;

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
        NorleToClassViewModel value = (NorleToClassViewModel) ((Lazy) this.fragment.viewModel).getValue();
        value.getClass();
        // Refetches the power select configuration in the view model scope.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(value), null, new NorleToClassViewModel$onRetryGetPowerSelectConfig$1(value, null), 3);
    }

    @Override // app.device.upgrade.UpgradeListener
    public final void onBegin() {
        NorleToClassViewModel value = (NorleToClassViewModel) ((Lazy) this.fragment.viewModel).getValue();
        // Retry is called before the sheet is expanded.
        value.retry();
        value.sheetHolder.setKind(SheetState.SheetStateKind.Expanded.INSTANCE);
    }

    @Override // app.device.upgrade.UpgradeListener
    public final void onError() {
        // Unlike onBegin, errors retry without changing the sheet kind.
        NorleToClassFragment.getViewModel(this.fragment).retry();
    }
}
