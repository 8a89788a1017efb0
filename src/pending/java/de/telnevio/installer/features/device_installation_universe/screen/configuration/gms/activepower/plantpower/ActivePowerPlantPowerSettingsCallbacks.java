/*
 * Forwards actions from the plant power screen to its view model, which each method obtains by
 * casting the fragment's lazy delegate and reading its value. The two retry actions each start a
 * coroutine in the view model's scope, so the work is cancelled when the view model is cleared
 * rather than when the fragment's view goes. The help action only sets the sheet state to hidden
 * through the view model's repository.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower;

import coroutines.CoroutineLauncher;

import plantpoweractions.ActivePowerPlantPowerSettingsActions;

import androidx.lifecycle.ViewModelKt;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import kotlin.Lazy;

public final class ActivePowerPlantPowerSettingsCallbacks implements ActivePowerPlantPowerSettingsActions {
    public final ActivePowerPlantPowerSettingsFragment fragment;

    public ActivePowerPlantPowerSettingsCallbacks(ActivePowerPlantPowerSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // plantpoweractions.ActivePowerPlantPowerSettingsActions
    public final void onRetryGetGmsCoreConfigClick() {
        ActivePowerPlantPowerSettingsViewModel activePowerPlantPowerSettingsViewModel = (ActivePowerPlantPowerSettingsViewModel) ((Lazy) this.fragment.viewModel$delegate).getValue();
        // The coroutine object is given the view model and a null continuation, and the launcher
        // starts it; the fetch of both the core config and the options runs inside it.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(activePowerPlantPowerSettingsViewModel), null, new ActivePowerPlantPowerSettingsViewModel$onRetryGetGmsCoreConfigAndOptions$1(activePowerPlantPowerSettingsViewModel, null), 3);
    }

    /**
     * Starts no coroutine: setting the sheet state to hidden is a direct, synchronous call on the
     * repository.
     */
    @Override // plantpoweractions.ActivePowerPlantPowerSettingsActions
    public final void onHelpClick() {
        ((ActivePowerPlantPowerSettingsViewModel) ((Lazy) this.fragment.viewModel$delegate).getValue()).
                viewModelRepository.setState(SheetState.Hidden.INSTANCE);
    }

    @Override // plantpoweractions.ActivePowerPlantPowerSettingsActions
    public final void onRetrySetPlantPowerClick() {
        ActivePowerPlantPowerSettingsViewModel activePowerPlantPowerSettingsViewModel = (ActivePowerPlantPowerSettingsViewModel) ((Lazy) this.fragment.viewModel$delegate).getValue();
        // Follows the same pattern as the config retry, but runs the set-plant-power retry
        // coroutine.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(activePowerPlantPowerSettingsViewModel), null, new ActivePowerPlantPowerSettingsViewModel$onRetrySetPlantPower$1(activePowerPlantPowerSettingsViewModel, null), 3);
    }
}
