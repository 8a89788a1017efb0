/*
 * Forwards clicks on the PrisaTix rule settings screen to its view model, which each handler
 * fetches from the fragment's lazy holder. Back-navigation, reload and refresh-grid actions run as
 * coroutines in the view model's scope. Three retry variants call saveAndClose directly. The sheet
 * confirm starts the submittable.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule;

import coroutines.CoroutineLauncher;

import androidx.lifecycle.ViewModelKt;

import country.PrisaTixRuleSettingsListener;

import kotlin.Lazy;

public final class PrisaTixRuleSettingsEventHandler implements PrisaTixRuleSettingsListener {
    public final PrisaTixRuleSettingsFragment this$0;

    public PrisaTixRuleSettingsEventHandler(PrisaTixRuleSettingsFragment prisaTixRuleSettingsFragment) {
        this.this$0 = prisaTixRuleSettingsFragment;
    }

    @Override
    public final void onBackClick() {
        // Back only dismisses the sheet; no coroutine is launched.
        PrisaTixRuleSettingsFragment.getViewModel(this.this$0).dismissSheet();
    }

    @Override
    public final void onBackToSystemOverviewClick() {
        PrisaTixRuleSettingsViewModel viewModel = (PrisaTixRuleSettingsViewModel) ((Lazy) this.this$0.viewModelLazy).getValue();
        CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(viewModel), null, new PrisaTixRuleSettingsViewModel$onBackToSystemOverviewClick$1(viewModel, null), 3);
    }

    @Override
    public final void onBackWithDataLostClick() {
        PrisaTixRuleSettingsViewModel viewModel = (PrisaTixRuleSettingsViewModel) ((Lazy) this.this$0.viewModelLazy).getValue();
        CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(viewModel), null, new PrisaTixRuleSettingsViewModel$onBackWithDataLostClick$1(viewModel, null), 3);
    }

    @Override
    public final void onRetryClick() {
        ((PrisaTixRuleSettingsViewModel) ((Lazy) this.this$0.viewModelLazy).getValue()).saveAndClose();
    }

    @Override
    public final void onRetryGetPrisaTixRuleClick() {
        PrisaTixRuleSettingsViewModel viewModel = (PrisaTixRuleSettingsViewModel) ((Lazy) this.this$0.viewModelLazy).getValue();
        CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(viewModel), null, new PrisaTixRuleSettingsViewModel$onRetryGetPrisaTixRuleClick$1(viewModel, null), 3);
    }

    @Override
    public final void onRetryGetGridSettingsClick() {
        ((PrisaTixRuleSettingsViewModel) ((Lazy) this.this$0.viewModelLazy).getValue()).saveAndClose();
    }

    @Override
    public final void onRetryRefreshClick() {
        ((PrisaTixRuleSettingsViewModel) ((Lazy) this.this$0.viewModelLazy).getValue()).saveAndClose();
    }

    @Override
    public final void onRetryRefreshGridSettingsClick() {
        // Unlike onRetryRefreshClick, this refresh variant launches its own coroutine in the view
        // model's scope.
        PrisaTixRuleSettingsViewModel viewModel = (PrisaTixRuleSettingsViewModel) ((Lazy) this.this$0.viewModelLazy).getValue();
        CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(viewModel), null, new PrisaTixRuleSettingsViewModel$onRetryRefreshGridSettingsClick$1(viewModel, null), 3);
    }

    @Override
    public final void onSheetConfirmClick() {
        ((PrisaTixRuleSettingsViewModel) ((Lazy) this.this$0.viewModelLazy).getValue()).submittable.submit();
    }
}
