package de.telnevio.domain.device_installation_universe.interactor.portal.registration;

import kotlinx.coroutines.flow.Flow;

import app.apierror.Resource;
import app.device.repository.DeviceListSource;
import app.device.repository.FeatureRepository;
import app.device.repository.PasswordActions;
import app.ralsaza.ActivePowerParamsUseCase;
import app.talvatra.TalvaTraUseCase;
import plantrefresh.PlantInfoStore;
import source.ScannedPicRid;

import network.ConnectionMonitor;

public final class PlantRegistrationUseCase {
    public final PlantInfoStore plantRepository;
    public final ConnectionMonitor userSession;
    public final ScannedPicRid networkStatus;
    public final FeatureRepository portalConfig;
    public final DeviceListSource plantStatus;
    public final PasswordActions registrationState;
    public final TalvaTraUseCase plantMapper;
    public final ActivePowerParamsUseCase logger;
    public final de.telnevio.domain.tracking.interactor.TrackEventOncePerHistoryUseCase trackingUseCase;

    public PlantRegistrationUseCase(PlantInfoStore plantRepository,
                                      ConnectionMonitor userSession,
                                      ScannedPicRid networkStatus,
                                      FeatureRepository portalConfig,
                                      DeviceListSource plantStatus,
                                      PasswordActions registrationState,
                                      TalvaTraUseCase plantMapper,
                                      ActivePowerParamsUseCase logger,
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
    public final Flow<Resource<Object>> execute() {
        // transformLatest means only the most recent set of creation parameters drives the
        // registration; earlier in-flight work is cancelled.
        // The result handler sees every emitted result as it passes without changing it; the flow
        // is returned in its onEach form so callers still collect the same items.
        return PlantRegistrationUseCaseExecuteFlatMapLatestKt.registerPlant(this);
    }
}
