package app.api.system

import app.apierror.Resource
import app.systemstatus.SystemStatus
import kotlinx.coroutines.flow.Flow

/**
 * The system status data source (`SystemStatusApiDataSourceImplV1`
 * implements it, `SystemStatusRepositoryV1Impl` polls [getSystemStatus]).
 */
interface SystemStatusApiDataSource {
    fun getSystemStatus(): Flow<Resource<SystemStatus>>
}
