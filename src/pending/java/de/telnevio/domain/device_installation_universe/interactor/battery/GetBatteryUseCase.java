package de.telnevio.domain.device_installation_universe.interactor.battery;

import flow.SuspendFlow;

import app.calnodor.BatteryRepositoryActions;

public final class GetBatteryUseCase {
    public final BatteryRepositoryActions repository;

    public GetBatteryUseCase(BatteryRepositoryActions repository) {
        this.repository = repository;
    }

    public final SuspendFlow invoke(String rawBatteryId) {
        // Lazy lookup of one battery by its raw id. Nothing runs until collection.
        return new SuspendFlow(new GetBatteryUseCase$invoke$1(rawBatteryId, this, null));
    }
}
