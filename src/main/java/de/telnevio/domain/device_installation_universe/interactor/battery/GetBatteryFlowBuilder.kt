/*
 * Emits a single battery's resources into a given collector, or a single Empty when no battery id
 * is set.
 */
package de.telnevio.domain.device_installation_universe.interactor.battery

import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource
import app.device.DeviceRange

class GetBatteryFlowBuilder(
    private val batteryId: String?,
    private val repositories: GetBatteryUseCase,
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<DeviceRange>>) {
        when {
            // A null id emits one Empty and returns without calling the repository.
            batteryId == null -> collector.emit(Resource.Empty(null))
            else -> repositories.repository.getBattery(batteryId).collect {
                collector.emit(it)
            }
        }
    }
}
