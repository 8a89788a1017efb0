/*
 * Turns a raw battery id into a flow of Resource-wrapped DeviceRange values by handing the id and
 * this use case to a shared flow builder in BatteryUseCaseFlows.
 */
package de.telnevio.domain.device_installation_universe.interactor.battery;

import kotlinx.coroutines.flow.Flow;
import app.apierror.Resource;
import app.device.DeviceRange;

import app.calnodor.BatteryRepositoryActions;

public final class GetBatteryUseCase {
    public final BatteryRepositoryActions repository;

    public GetBatteryUseCase(BatteryRepositoryActions repository) {
        this.repository = repository;
    }

    public final Flow<Resource<DeviceRange>> invoke(String rawBatteryId) {
        return BatteryUseCaseFlows.getBattery(new GetBatteryFlowBuilder(rawBatteryId, this));
    }
}
