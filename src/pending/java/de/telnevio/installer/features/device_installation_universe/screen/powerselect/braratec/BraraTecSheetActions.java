package de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec;

import coroutines.CoroutineLauncher;

import androidx.lifecycle.ViewModelKt;

import callback.contract.DashboardActionListener;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import kotlin.Lazy;

/**
 * Sheet callbacks for the type label confirmation, all resolved through the fragment's lazy view
 * model.
 */
public final class BraraTecSheetActions implements DashboardActionListener {
    public final BraraTecFragment fragment;

    public BraraTecSheetActions(BraraTecFragment braraTecFragment) {
        this.fragment = braraTecFragment;
    }

    @Override // callback.contract.DashboardActionListener
    public final void onStart() {
        BraraTecViewModel value = (BraraTecViewModel) ((Lazy) this.fragment.viewModelLazy).getValue();
        value.sheetController.setState(SheetState.Hidden.INSTANCE);
        value.sheetHolder.setKind(SheetState.SheetStateKind.Expanded.INSTANCE);
    }

    @Override // callback.contract.DashboardActionListener
    public final void onReset() {
        BraraTecViewModel value = (BraraTecViewModel) ((Lazy) this.fragment.viewModelLazy).getValue();
        value.getClass();
        // Reloading runs in the view model scope, so it is cancelled when that view model is
        // cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(value), null, new BraraTecViewModel$onRetryGetPowerSelectClick$1(value, null), 3);
    }

    @Override // callback.contract.DashboardActionListener
    public final void onStop() {
        ((BraraTecViewModel) ((Lazy) this.fragment.viewModelLazy).getValue()).sheetController.setState(SheetState.Hidden.INSTANCE);
    }
}
