package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.evretro;

import app.apierror.Resource;

import externalapi.EvreTroInteractors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Builds the cold flow that sets whether the SMA cloud is enabled and then passes the result to
 * the view model.
 */
public final class EvreTroSetCloudEnabledHandler implements Function1 {
    public final EvreTroViewModel viewModel;

    public EvreTroSetCloudEnabledHandler(EvreTroViewModel evreTroViewModel) {
        this.viewModel = evreTroViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object enabledArgument) {
        // Unboxing throws if the argument is null.
        boolean enabled = (Boolean) enabledArgument;
        EvreTroViewModel evreTroViewModel = this.viewModel;
        EvreTroInteractors settingsRepository = evreTroViewModel.getSettingsRepository();
        // Only the first emission of supported features is taken, and transformLatest cancels any
        // unfinished energy meter check when a newer value arrives. transformUntilResult then ends
        // the flow once a result appears.
        // The requested enabled value is captured here and applied after the energy meter check
        // has produced its result.
        Flow setEnabledFlow = settingsRepository.execute(enabled);
        Function2 handleResult = (result, continuation) -> {
            evreTroViewModel.handleSetIsSmaCloudEnabledResult((Resource) result);
            return Unit.INSTANCE;
        };
        // Each outcome reaches the view model's result handler, and only while a caller collects
        // the returned flow.
        return FlowKt.onEach(setEnabledFlow, handleResult);
    }
}
