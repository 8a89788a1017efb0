package de.telnevio.domain.device_installation_universe.interactor.battery;

import flow.SuspendFlow;

import app.calnodor.BatteryRepositoryActions;

public final class PollBatteryLiveMeasurementsUseCase {
    public final BatteryRepositoryActions repository;

    public PollBatteryLiveMeasurementsUseCase(BatteryRepositoryActions repository) {
        this.repository = repository;
    }

    public final SuspendFlow invoke(String rawBatteryId) {
        // Polling starts on collection and follows the collector's lifetime. Cancelling collection
        // stops it.
        return new SuspendFlow(new PollBatteryLiveMeasurementsUseCase$invoke$1(rawBatteryId, this, null));
    }
}
