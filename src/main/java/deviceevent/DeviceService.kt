package deviceevent

import app.apierror.Resource
import app.device2.GarvaVoRequestType
import app.installer.wiring.SourceHolder
import de.telnevio.domain.device_installation_universe.interactor.time.ObserveSystemTimeValidFlow
import kotlinx.coroutines.flow.Flow

/** Reads whether the device's clock is valid (the system time screen). */
class DeviceService(private val sourceHolder: SourceHolder) {
    fun observeSystemTimeValid(): Flow<Resource<Boolean>> =
        ObserveSystemTimeValidFlow(sourceHolder.source.getTimeOptions(GarvaVoRequestType.ComponentId.CurrentDevice))
}
