package de.telnevio.domain.device_installation_universe.interactor.time

import app.apierror.Resource
import deviceevent.DeviceService
import kotlinx.coroutines.flow.Flow

/**
 * Whether the device's clock is right: the device's own check, its
 * system-time options, as the system time screen reads them ([DeviceService]).
 */
class CheckSystemTimeValidUseCase(private val deviceService: DeviceService) {
    fun execute(): Flow<Resource<Boolean>> = deviceService.observeSystemTimeValid()
}

/** Sets the device's clock as the system time screen does: a JSON Patch of its `time`, its task followed. */
class DeviceEventHandler(private val handler: deviceevent.DeviceEventHandler) {
    fun setSystemTime(epochMillis: Long): Flow<Resource<Unit>> = handler.setSystemTime(epochMillis)
}
