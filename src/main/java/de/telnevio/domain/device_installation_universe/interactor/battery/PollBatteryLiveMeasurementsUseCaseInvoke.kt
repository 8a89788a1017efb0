package de.telnevio.domain.device_installation_universe.interactor.battery

import kotlinx.coroutines.flow.FlowCollector
import battery.BatteryLiveMeasurement
import app.apierror.Resource

/**
 * Emits the live measurements of the device with [deviceId], each wrapped in a [Resource],
 * into the given collector. Without a device id a single empty [Resource] is emitted.
 */
class PollBatteryLiveMeasurementsUseCaseInvoke(
    private val useCase: PollBatteryLiveMeasurementsUseCase,
    private val deviceId: String?
) {

    suspend fun invoke(collector: FlowCollector<Resource<BatteryLiveMeasurement>>) {
        if (deviceId != null) {
            val collectorWrapper = Collector(collector)
            // The repository flow is collected to completion inside this call, so invoke suspends
            // until that flow ends and its values reach the caller's collector in order.
            useCase.repository.pollBatteryLiveMeasurementData(deviceId).collect(collectorWrapper)
        } else {
            // A null device id never reaches the repository; the caller gets exactly one Empty
            // with no value.
            collector.emit(Resource.Empty(null))
        }
    }

    /**
     * Forwards every value of the repository flow to [collector].
     *
     * @param collector The collector to delegate the flow to
     */
    private class Collector(private val collector: FlowCollector<Resource<BatteryLiveMeasurement>>) : FlowCollector<Resource<BatteryLiveMeasurement>> {
        /**
         * Values pass through unchanged, one emit per repository value.
         */
        override suspend fun emit(value: Resource<BatteryLiveMeasurement>) {
            collector.emit(value)
        }
    }
}
