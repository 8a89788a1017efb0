/*
 * Builds the flow that runs when the meter selection is submitted. With no usable meter, it first
 * takes from the supported-features flow and runs a step built with the meter method repository.
 * With a meter, it starts from an immediate success. Either way the latest upstream result leads
 * into the set-meter step, each emitted result updates the sheet state, and the outcome drives
 * navigation.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.meter;

import energymeter.EnergyMeterUtils;

import metermethod.MeterMethodRepository;

import kotlinx.coroutines.flow.Flow;
import flows.SingleValueFlow;

import de.telnevio.apps.android.core.extensions.AppResultExtensionsKt;
import de.telnevio.apps.android.digitaltwin.entity.energymeter.EnergyMeter;
import de.telnevio.apps.android.universe.repository.supportedfeature.SupportedFeatureRepositoryImpl$special$$inlined$map$1;
import de.telnevio.domain.device_installation_universe.interactor.gms.activepower.SetGmsCoreLoopTypeUseCase$execute$$inlined$flatMapLatest$1;

import app.apierror.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__LimitKt$take$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;

public final class MeterSettingsSubmittableFlowFactory implements Function1<EnergyMeter, Object> {
    public final MeterSettingsViewModel this$0;

    public MeterSettingsSubmittableFlowFactory(MeterSettingsViewModel meterSettingsViewModel) {
        this.this$0 = meterSettingsViewModel;
    }

    @Override
    public final Object invoke(EnergyMeter energyMeter) {
        // An invalid meter is treated like a missing one
        if (energyMeter == null || EnergyMeterUtils.isInvalid(energyMeter)) {
            // A null or invalid meter both end up as null, so only one branch below handles
            // missing meters.
            energyMeter = null;
        }
        MeterSettingsViewModel meterSettingsViewModel = this.this$0;
        Flow setDataDefaultFlow;
        if (energyMeter == null) {
            MeterMethodRepository meterMethodRepository = meterSettingsViewModel.meterMethodRepository;
            SupportedFeatureRepositoryImpl$special$$inlined$map$1 supportedFeatures = meterMethodRepository.supportedFeatureRepository.supportedFeatures();
            // take limits how many feature values are used, and transformLatest cancels the work
            // for an older value when a newer one arrives.
            setDataDefaultFlow = FlowKt.transformLatest(new FlowKt__LimitKt$take$$inlined$unsafeFlow$1(supportedFeatures),
                    new SetGmsCoreLoopTypeUseCase$execute$$inlined$flatMapLatest$1(null, meterMethodRepository));
        } else {
            // A usable meter skips the repository step: a single Success(Unit) lets the chain go
            // straight on to setting the meter.
            Resource.Success success = new Resource.Success<>(Unit.INSTANCE);
            setDataDefaultFlow = new SingleValueFlow(success);
        }
        // The meter passed on may be null, so the set-meter step receives null for both missing
        // and invalid meters.
        ChannelFlowTransformLatest latest = FlowKt.transformLatest(setDataDefaultFlow,
                new MeterSettingsViewModel$setMeterSubmittable$lambda$12$$inlined$flatMapLatest$1(energyMeter, meterSettingsViewModel, null));
        MeterSettingsViewModel$handleSheetStateOnSetData$1 handleSheetStateOnSetData = new MeterSettingsViewModel$handleSheetStateOnSetData$1(meterSettingsViewModel, null);
        // onEach runs the sheet-state handler for every emitted result, before handleResult hands
        // the outcome to the navigation handler.
        return AppResultExtensionsKt.handleResult(new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(latest, handleSheetStateOnSetData), new MeterSettingsViewModel$handleNavigationWithResult$1(meterSettingsViewModel, null));
    }
}
