/*
 * Maps the four callbacks of an ExtendedActionCallbacks sheet onto the grid-type settings view
 * model, which each handler fetches from the fragment's lazy holder when it runs.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype;

import coroutines.CoroutineLauncher;

import androidx.lifecycle.ViewModelKt;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import app.callback2.ExtendedActionCallbacks;

public final class GridSettingTypeSettingsEventHandler implements ExtendedActionCallbacks {
    public final GridSettingTypeSettingsFragment fragment;

    public GridSettingTypeSettingsEventHandler(GridSettingTypeSettingsFragment gridSettingTypeSettingsFragment) {
        this.fragment = gridSettingTypeSettingsFragment;
    }

    @Override
    public final void onCancel() {
        GridSettingTypeSettingsViewModel viewModel = this.fragment.viewModelLazy.getValue();
        viewModel.onBackWithDataLostClick();
    }

    /**
     * Dismissing the sheet starts a new read of the grid settings rather than only closing it.
     */
    @Override
    public final void onDismiss() {
        GridSettingTypeSettingsViewModel viewModel = this.fragment.viewModelLazy.getValue();
        viewModel.onRetryGetGridSettingsClick();
    }

    @Override
    public final void onPrimary() {
        GridSettingTypeSettingsViewModel viewModel = this.fragment.viewModelLazy.getValue();
        viewModel.onBackToSystemOverviewClick();
    }

    /**
     * Only hides the sheet through the navigator; no view-model action runs.
     */
    @Override
    public final void onSecondary() {
        this.fragment.viewModelLazy.getValue().navigator.setSheetState(SheetState.Hidden.INSTANCE);
    }
}
