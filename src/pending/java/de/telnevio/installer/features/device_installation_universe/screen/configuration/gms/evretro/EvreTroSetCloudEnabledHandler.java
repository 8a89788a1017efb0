package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.evretro;

import flows.Flow;

import flows.SuspendFlow;

import interactors.ExternalApiAccessInteractors;

import holders3.CombinedDataHolder;

import de.telnevio.apps.android.universe.repository.supportedfeature.SupportedFeatureRepositoryImpl$special$$inlined$map$1;
import de.telnevio.domain.device_installation_universe.interactor.gms.evretro.SetIsSmaCloudEnabledUseCase$execute$$inlined$transform$1;
import de.telnevio.domain.device_installation_universe.interactor.meter.HasEnergyMeterUseCase$execute$$inlined$flatMapLatest$1;

import de.telnevio.domain.extensions.TransformUntilResultKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__LimitKt$take$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;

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
    public final Object invoke(Object obj) {
        // Unboxing throws if the argument is null.
        boolean booleanValue = (Boolean) obj;
        EvreTroViewModel evreTroViewModel = this.viewModel;
        ExternalApiAccessInteractors settingsRepository = evreTroViewModel.settingsRepository;
        CombinedDataHolder dataHolder = settingsRepository.dataHolder;
        SupportedFeatureRepositoryImpl$special$$inlined$map$1 supportedFeatures = dataHolder.supportedFeatureRepository.observeSupportedFeatures();
        // Only the first emission of supported features is taken, and transformLatest cancels any
        // unfinished energy meter check when a newer value arrives. transformUntilResult then ends
        // the flow once a result appears.
        SuspendFlow untilResult = TransformUntilResultKt.transformUntilResult(FlowKt.distinctUntilChanged(FlowKt.transformLatest(new FlowKt__LimitKt$take$$inlined$unsafeFlow$1(supportedFeatures),
                new HasEnergyMeterUseCase$execute$$inlined$flatMapLatest$1(null, dataHolder, false))));
        // The requested enabled value is captured here and applied after the energy meter check
        // has produced its result.
        SetIsSmaCloudEnabledUseCase$execute$$inlined$transform$1 setEnabledTransform = new SetIsSmaCloudEnabledUseCase$execute$$inlined$transform$1(untilResult,
                null, settingsRepository, booleanValue);
        Flow setEnabledFlow = FlowKt.distinctUntilChanged(new SuspendFlow<>(setEnabledTransform));
        EvreTroViewModel$handleSetIsSmaCloudEnabledResult$1 handleResult = new EvreTroViewModel$handleSetIsSmaCloudEnabledResult$1(evreTroViewModel,
                null);
        // Each outcome reaches the view model's result handler, and only while a caller collects
        // the returned flow.
        return new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(setEnabledFlow, handleResult);
    }
}
