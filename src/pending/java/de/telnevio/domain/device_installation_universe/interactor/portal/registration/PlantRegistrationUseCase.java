package de.telnevio.domain.device_installation_universe.interactor.portal.registration;

import kotlinx.coroutines.flow.Flow;

import de.telnevio.apps.android.core.extensions.AppResultExtensionsKt;

import app.device.repository.ConnectionRegistry;
import app.device.repository.DeviceListSource;
import app.device.repository.DeviceSource;
import app.device.repository.FeatureRepository;
import app.device.repository.PasswordActions;
import app.device.repository.PasswordRepository;
import app.device.repository.PlantInfoRepository;

import network.ConnectionMonitor;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;

public final class PlantRegistrationUseCase {
    public final PlantInfoRepository plantRepository;
    public final ConnectionMonitor userSession;
    public final PasswordRepository networkStatus;
    public final FeatureRepository portalConfig;
    public final DeviceListSource plantStatus;
    public final PasswordActions registrationState;
    public final DeviceSource plantMapper;
    public final ConnectionRegistry logger;
    public final de.telnevio.domain.tracking.interactor.TrackEventOncePerHistoryUseCase trackingUseCase;

    public PlantRegistrationUseCase(PlantInfoRepository plantRepository,
                                      ConnectionMonitor userSession,
                                      PasswordRepository networkStatus,
                                      FeatureRepository portalConfig,
                                      DeviceListSource plantStatus,
                                      PasswordActions registrationState,
                                      DeviceSource plantMapper,
                                      ConnectionRegistry logger,
                                      de.telnevio.domain.tracking.interactor.TrackEventOncePerHistoryUseCase trackingUseCase) {
        this.plantRepository = plantRepository;
        this.userSession = userSession;
        this.networkStatus = networkStatus;
        this.portalConfig = portalConfig;
        this.plantStatus = plantStatus;
        this.registrationState = registrationState;
        this.plantMapper = plantMapper;
        this.logger = logger;
        this.trackingUseCase = trackingUseCase;
    }

    /**
     * Plant creation parameters are fetched first; each new value cancels and replaces the
     * registration flow started for the previous one.
     */
    public final FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1 execute() {
        PlantRegistrationUseCase$getTalvaTraParams$1 block = new PlantRegistrationUseCase$getTalvaTraParams$1(this, null);
        // transformLatest means only the most recent set of creation parameters drives the
        // registration; earlier in-flight work is cancelled.
        ChannelFlowTransformLatest mapped = FlowKt.transformLatest(FlowKt.flow(block), new PlantRegistrationUseCase$execute$$inlined$flatMapLatest$1(this, null));
        // The result handler sees every emitted result as it passes without changing it; the flow
        // is returned in its onEach form so callers still collect the same items.
        return AppResultExtensionsKt.onEachResult(FlowKt.distinctUntilChanged(mapped), new PlantRegistrationUseCase$execute$2(this, null));
    }
}
