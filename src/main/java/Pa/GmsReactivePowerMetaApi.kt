/*
 * Declares the reads of reactive-power meta data for one component, each returning a Flow of
 * Resource-wrapped results: one for the data, one for its options.
 */
package Pa

import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import kotlinx.coroutines.flow.Flow
import torrilor.GmsReactivePowerMetaData
import torrilor.GmsReactivePowerMetaOptions

/**
 * The meta twin's reads (implemented by `GmsReactivePowerMetaApiDataSourceV2Impl`).
 */
interface GmsReactivePowerMetaApi {

    fun getGmsReactivePowerMetaData(componentId: ComponentId): Flow<Resource<GmsReactivePowerMetaData>>

    fun getGmsReactivePowerMetaOptions(componentId: ComponentId): Flow<Resource<GmsReactivePowerMetaOptions>>
}
