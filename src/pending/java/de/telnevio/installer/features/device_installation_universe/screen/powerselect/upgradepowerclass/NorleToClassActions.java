package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass;

import coroutines.CoroutineLauncher;

import androidx.lifecycle.ViewModelKt;

import app.device.upgrade.UpgradeObserver;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import kotlin.Lazy;

/**
 * Maps upgrade observer events to the power class view model.
 */
public final class NorleToClassActions implements UpgradeObserver {
    public final NorleToClassFragment fragment;

    public NorleToClassActions(NorleToClassFragment norleToClassFragment) {
        this.fragment = norleToClassFragment;
    }

    @Override // app.device.upgrade.UpgradeObserver
    public final void onComplete() {
        NorleToClassViewModel value = (NorleToClassViewModel) ((Lazy) this.fragment.viewModel).getValue();
        value.getClass();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(value), null, new NorleToClassViewModel$onContinueClick$1(value, null), 3);
    }

    @Override // app.device.upgrade.UpgradeObserver
    public final void onBegin() {
        NorleToClassFragment.getViewModel(this.fragment).navigator.navigateBack();
    }

    @Override // app.device.upgrade.UpgradeObserver
    public final void onError() {
        ((NorleToClassViewModel) ((Lazy) this.fragment.viewModel).getValue()).sheetHolder.setKind(SheetState.SheetStateKind.Expanded.INSTANCE);
    }
}
