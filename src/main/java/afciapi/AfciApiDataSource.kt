package afciapi

import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.apps.android.digitaltwin.entity.afci.AfciConfiguration
import kotlinx.coroutines.flow.Flow

/** Reads a component's AFCI configuration from the device. */
interface AfciApiDataSource {
    fun getAfciConfiguration(componentId: ComponentId): Flow<Resource<AfciConfiguration>>
}
