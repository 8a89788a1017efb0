package de.telnevio.domain.device_installation_universe.interactor.battery

import app.apierror.Resource
import app.device.DeviceRange
import battery.BatteryLiveMeasurement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The use cases' cold flows (for their Java invoke): each collection runs the builder once. */
object BatteryUseCaseFlows {
    @JvmStatic
    fun getBattery(builder: GetBatteryFlowBuilder): Flow<Resource<DeviceRange>> = flow { builder(this) }

    @JvmStatic
    fun pollLiveMeasurements(builder: PollBatteryLiveMeasurementsUseCaseInvoke): Flow<Resource<BatteryLiveMeasurement>> =
        flow { builder.invoke(this) }
}
