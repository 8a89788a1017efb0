package twin

import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceList
import kotlinx.coroutines.flow.Flow

/** The devices twin of a component: the devices its drivers found and registered. */
interface DevicesEndpoint {
    fun getProperties(componentId: ComponentId): Flow<Resource<DeviceList>>
}
