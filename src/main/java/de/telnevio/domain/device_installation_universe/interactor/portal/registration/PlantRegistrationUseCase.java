/*
 * Holds the nine collaborators needed to register a plant as public final fields and exposes one
 * entry point. execute does none of the work itself: it hands this whole instance to
 * registerPlant, which reads whichever fields it needs. These fields are the only state the two
 * share. They are set once in the constructor and never reassigned, so every flow built from one
 * instance sees the same collaborators.
 */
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
    public final ConnectionMonitor plantCreator;
    public final ScannedPicRid scannedPicRid;
    public final FeatureRepository portalConfig;
    public final DeviceListSource ownerConfigSource;
    public final PasswordActions passwordForm;
    public final TalvaTraUseCase systemSizeInput;
    public final ActivePowerParamsUseCase activePowerParamsUseCase;
    public final de.telnevio.domain.tracking.interactor.TrackEventOncePerHistoryUseCase trackingUseCase;

    /**
     * Each argument is stored as given; the shown code performs no null checks, so a null here
     * only fails once registerPlant uses that field.
     */
    public PlantRegistrationUseCase(PlantInfoStore plantRepository,
                                      ConnectionMonitor plantCreator,
                                      ScannedPicRid scannedPicRid,
                                      FeatureRepository portalConfig,
                                      DeviceListSource ownerConfigSource,
                                      PasswordActions passwordForm,
                                      TalvaTraUseCase systemSizeInput,
                                      ActivePowerParamsUseCase activePowerParamsUseCase,
                                      de.telnevio.domain.tracking.interactor.TrackEventOncePerHistoryUseCase trackingUseCase) {
        this.plantRepository = plantRepository;
        this.plantCreator = plantCreator;
        this.scannedPicRid = scannedPicRid;
        this.portalConfig = portalConfig;
        this.ownerConfigSource = ownerConfigSource;
        this.passwordForm = passwordForm;
        this.systemSizeInput = systemSizeInput;
        this.activePowerParamsUseCase = activePowerParamsUseCase;
        this.trackingUseCase = trackingUseCase;
    }

    /**
     * The return type promises Resource items, but what they carry and when they are emitted is
     * decided entirely by registerPlant.
     */
    public final Flow<Resource<Object>> execute() {
        // transformLatest means only the most recent set of creation parameters drives the
        // registration; earlier in-flight work is cancelled.
        // The result handler sees every emitted result as it passes without changing it; the flow
        // is returned in its onEach form so callers still collect the same items.
        return PlantRegistrationUseCaseExecuteFlatMapLatestKt.registerPlant(this);
    }
}
