/*
 * Serves maintenance lists from the status API as a flow of AppResult values.
 * NetworkFlowHelper.execute gets the connectivity monitor, the optional dispatcher provider and
 * the service call, and each result it emits goes through the transform below. The transform maps
 * the payload with MaintenanceMapper and keeps the kind of result it was given.
 */
package de.telnevio.apps.android.api.data.network.service.status.maintenance

import statusapi.StatusApiService
import maintenancesource.MaintenanceApiDatasource
import maintenancemapper.MaintenanceMapper
import connectivitymonitor.ConnectivityMonitor
import de.telnevio.apps.android.core.AppResult
import de.telnevio.apps.android.api.data.network.service.common.NetworkFlowHelper
import maintenancemodel.Maintenance
import kotlinx.coroutines.flow.Flow
import dispatchers.DispatcherProvider

internal class MaintenanceApiDatasourceImpl(
    private val connectivity: ConnectivityMonitor,
    private val dispatcher: DispatcherProvider?,
    private val statusApiService: StatusApiService
) : MaintenanceApiDatasource {

    /**
     * Loading, Empty and Failure map any attached data and keep their error and throwable. Only
     * Success must carry mapped data, so a null mapping there becomes a Failure with no data.
     */
    override fun getMaintenances(): Flow<AppResult<List<Maintenance>>> = NetworkFlowHelper.execute(
        connectivity = connectivity,
        dispatcherProvider = dispatcher,
        service = statusApiService::getMaintenances,
        transform = {
            when (it) {
                // A successful response that cannot be mapped is reported as a failure
                is AppResult.Success -> MaintenanceMapper.map(it.data)?.toSuccess()
                    ?: AppResult.Failure(throwable = IllegalStateException())
                is AppResult.Empty -> AppResult.Empty(it.data?.let { data -> MaintenanceMapper.map(data) })
                is AppResult.Failure -> AppResult.Failure(
                    it.error,
                    it.data?.let { data -> MaintenanceMapper.map(data) },
                    it.throwable
                )
                is AppResult.Loading -> AppResult.Loading(it.data?.let { data -> MaintenanceMapper.map(data) })
            }
        }
    )

}
