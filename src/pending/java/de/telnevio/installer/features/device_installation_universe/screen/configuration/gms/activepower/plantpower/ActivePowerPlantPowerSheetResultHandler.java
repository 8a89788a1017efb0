/*
 * Turns a plant power result chosen in the sheet into a flow that writes the value and reacts to
 * the outcome. invoke reads the power value and passes it to the use case's repository. It then
 * attaches a result step that handles navigation, and wraps that in an onEach step that handles
 * the sheet. The composed flow is returned to the caller, and no step runs inside invoke itself.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower;

import usecases.SetPlantPowerUseCase;

import results.ActivePowerPlantPowerResult;

import de.telnevio.apps.android.core.extensions.FlowExtensionsKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;

public final class ActivePowerPlantPowerSheetResultHandler implements Function1 {
    public final ActivePowerPlantPowerSettingsViewModel viewModel;

    public ActivePowerPlantPowerSheetResultHandler(ActivePowerPlantPowerSettingsViewModel activePowerPlantPowerSettingsViewModel) {
        this.viewModel = activePowerPlantPowerSettingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ActivePowerPlantPowerResult activePowerPlantPowerResult = (ActivePowerPlantPowerResult) obj;
        ActivePowerPlantPowerSettingsViewModel activePowerPlantPowerSettingsViewModel = this.viewModel;
        SetPlantPowerUseCase setPlantPowerUseCase = activePowerPlantPowerSettingsViewModel.setPlantPowerUseCase;
        // Passed to the repository unchanged, without rounding or range checks in this class.
        double plantPower = activePowerPlantPowerResult.plantPower;
        FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1 navigationFlow = FlowExtensionsKt.onEachResult(setPlantPowerUseCase.repository.setPlantPower(plantPower),
                new ActivePowerPlantPowerSettingsViewModel$handleNavigationWithResult$1(activePowerPlantPowerSettingsViewModel, null));
        ActivePowerPlantPowerSettingsViewModel$handleSheetWithSetResult$1 handleSheetWithSetResult = new ActivePowerPlantPowerSettingsViewModel$handleSheetWithSetResult$1(activePowerPlantPowerSettingsViewModel,
                null);
        // The sheet step wraps the navigation flow, so each value reaches it only after passing
        // through the onEachResult stage.
        return new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(navigationFlow, handleSheetWithSetResult);
    }
}
