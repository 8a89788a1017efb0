/*
 * Polls live measurements of one battery by delegating to BatteryUseCaseFlows with a body that
 * holds this use case and the raw id.
 */
package de.telnevio.domain.device_installation_universe.interactor.battery;

import kotlinx.coroutines.flow.Flow;
import app.apierror.Resource;
import battery.BatteryLiveMeasurement;

import app.calnodor.BatteryRepositoryActions;

public final class PollBatteryLiveMeasurementsUseCase {
    public final BatteryRepositoryActions repository;

    public PollBatteryLiveMeasurementsUseCase(BatteryRepositoryActions repository) {
        this.repository = repository;
    }

    /**
     * The id is passed on unparsed, and the body gets this use case, which gives it access to the
     * repository.
     */
    public final Flow<Resource<BatteryLiveMeasurement>> invoke(String rawBatteryId) {
        return BatteryUseCaseFlows.pollLiveMeasurements(new PollBatteryLiveMeasurementsUseCaseInvoke(this, rawBatteryId));
    }
}
