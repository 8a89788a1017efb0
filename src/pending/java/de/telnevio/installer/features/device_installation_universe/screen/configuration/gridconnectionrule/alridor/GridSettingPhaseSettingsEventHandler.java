/*
 * Forwards the grid-phase settings listener's clicks to the view model, which each handler takes
 * from the fragment's lazy holder. Navigation, proceed and retry actions each start a coroutine in
 * the view model's scope, so they run asynchronously and are cancelled with the view model. Sheet
 * actions first dismiss the sheet selector and then fire either the confirmed or the dismissed
 * trigger.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor;

import coroutines.CoroutineLauncher;

import androidx.lifecycle.ViewModelKt;

import app.callback.GridSettingPhaseSettingsListener;

import kotlin.Lazy;

public final class GridSettingPhaseSettingsEventHandler implements GridSettingPhaseSettingsListener {
    public final GridSettingPhaseSettingsFragment this$0;

    public GridSettingPhaseSettingsEventHandler(GridSettingPhaseSettingsFragment gridSettingPhaseSettingsFragment) {
        this.this$0 = gridSettingPhaseSettingsFragment;
    }

    @Override
    public final void onBackClick() {
        GridSettingPhaseSettingsViewModel viewModel = GridSettingPhaseSettingsFragment.getViewModel(this.this$0);
        // Back only dismisses the sheet selector; no coroutine starts.
        viewModel.dismissSheetSelector();
    }

    @Override
    public final void onBackToSystemOverviewClick() {
        GridSettingPhaseSettingsViewModel viewModel = (GridSettingPhaseSettingsViewModel) ((Lazy) this.this$0.viewModelLazy).getValue();
        // Each coroutine-launching handler has this shape; a second click while an earlier
        // coroutine is still running starts another one beside it.
        CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(viewModel), null, new GridSettingPhaseSettingsViewModel$onBackToSystemOverviewClick$1(viewModel, null), 3);
    }

    @Override
    public final void onBackWithDataLostClick() {
        GridSettingPhaseSettingsViewModel viewModel = (GridSettingPhaseSettingsViewModel) ((Lazy) this.this$0.viewModelLazy).getValue();
        CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(viewModel), null, new GridSettingPhaseSettingsViewModel$onBackWithDataLostClick$1(viewModel, null), 3);
    }

    @Override
    public final void onProceedClick() {
        GridSettingPhaseSettingsViewModel viewModel = (GridSettingPhaseSettingsViewModel) ((Lazy) this.this$0.viewModelLazy).getValue();
        CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(viewModel), null, new GridSettingPhaseSettingsViewModel$onProceedClick$1(viewModel, null), 3);
    }

    @Override
    public final void onRetryGetGridSettingsClick() {
        GridSettingPhaseSettingsViewModel viewModel = (GridSettingPhaseSettingsViewModel) ((Lazy) this.this$0.viewModelLazy).getValue();
        CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(viewModel), null, new GridSettingPhaseSettingsViewModel$onRetryGetGridSettingsClick$1(viewModel, null), 3);
    }

    @Override
    public final void onSheetConfirmClick() {
        GridSettingPhaseSettingsViewModel viewModel = (GridSettingPhaseSettingsViewModel) ((Lazy) this.this$0.viewModelLazy).getValue();
        // The selector is dismissed before the trigger fires, so in call order the sheet is closed
        // before the confirmation is signalled.
        viewModel.dismissSheetSelector();
        viewModel.sheetConfirmed.trigger();
    }

    @Override
    public final void onSheetDismissClick() {
        GridSettingPhaseSettingsViewModel viewModel = (GridSettingPhaseSettingsViewModel) ((Lazy) this.this$0.viewModelLazy).getValue();
        // Same order as confirm, but this fires the dismissed trigger instead.
        viewModel.dismissSheetSelector();
        viewModel.sheetDismissed.trigger();
    }
}
