/*
 * Fetches the system status through the inherited execute helper and converts the API body into a
 * SystemStatus with toBootStatus, imported here as toSystemStatus. The transform keeps the Empty,
 * Loading and Error states and their payloads, but a Success becomes an Error when no status comes
 * out of the mapping. The returned flow then passes every emission through map, which replaces an
 * Error whose reason is ApiError.Forbidden with a Success holding BootStatus.Starting. Because map
 * runs after the transform, the Forbidden rewrite sees the states that the transform already
 * produced.
 */
package de.telnevio.apps.android.universe.network.endpoint.systemstatus.v1

import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import de.telnevio.apps.android.universe.entity.systemstatus.BootStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import client.ApiClient
import client.ApiConfig
import app.apierror.ApiError
import app.apierror.Resource
import app.api.system.SystemStatusApi
import app.api.system.SystemStatusApiDataSource
import app.mapping.bootstatus.toBootStatus as toSystemStatus
import app.systemstatus.SystemStatus

internal class SystemStatusApiDataSourceImplV1(
    connectivity: ApiClient,
    errorManager: ApiConfig,
    private val api: SystemStatusApi
) : DigitalTwinApiDataSource(connectivity, errorManager), SystemStatusApiDataSource {

    override fun getSystemStatus(): Flow<Resource<SystemStatus>> =
        execute(
            request = { api.getSystemStatus() },
            transform = {
                when (it) {
                    is Resource.Empty -> Resource.Empty(it.value?.toSystemStatus())
                    is Resource.Error -> Resource.Error(
                        reason = it.reason,
                        throwable = it.throwable,
                        value = it.value?.toSystemStatus()
                    )

                    is Resource.Loading -> Resource.Loading(it.value?.toSystemStatus())
                    is Resource.Success -> {
                        // A null body makes the ?. chain yield null, and the plain let (not ?.let)
                        // passes that null on to the when. A Success with no body therefore turns
                        // into an Error with an IllegalStateException and no explicit reason.
                        it.value
                            ?.toSystemStatus()
                            .let { status: SystemStatus? ->
                                when (status) {
                                    // a response that cannot be mapped is reported as an error
                                    null -> Resource.Error(
                                        throwable = IllegalStateException()
                                    )

                                    else -> Resource.Success(
                                        value = status
                                    )
                                }
                            }
                    }
                }
            },
            null
        )

        .map {
            // on startup the forbidden error may reported for the system status endpoint
            // so we simulate that it is STARTING, until a real status can be reported
            when (it) {
                is Resource.Empty -> it
                is Resource.Success -> it
                is Resource.Loading -> it
                is Resource.Error -> {
                    // Only a Forbidden reason is rewritten, and its throwable and any payload are
                    // discarded. Every other Error, like Empty, Loading and Success, is emitted
                    // unchanged.
                    when (it.reason) {
                        is ApiError.Forbidden -> Resource.Success(value = SystemStatus(BootStatus.Starting))
                        else -> it
                    }
                }
            }
        }
}
