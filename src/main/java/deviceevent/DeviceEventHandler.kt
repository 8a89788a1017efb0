package deviceevent

import app.apierror.Resource
import app.device2.GarvaVoRequestType
import app.installer.wiring.SourceHolder
import kotlinx.coroutines.flow.Flow

/** Sets the device's clock (the system time screen). */
class DeviceEventHandler(private val sourceHolder: SourceHolder) {
    /** Writes [timeMillis] (ms since the epoch) as the device's time and follows the device's task. */
    fun setSystemTime(timeMillis: Long): Flow<Resource<Unit>> =
        sourceHolder.source.applyPatch(timeMillis, GarvaVoRequestType.ComponentId.CurrentDevice)
}
