/*
 * Wraps an upstream flow of system status results and re-emits each value, turning only a failure
 * whose error is AppError.Unknown into a success with a starting boot status. Loading, Empty,
 * Success and other failures pass through unchanged. Nothing runs until collect is called, and
 * each collect subscribes to the upstream exactly once.
 */
package de.telnevio.apps.android.universe.network.endpoint.systemstatus

import de.telnevio.apps.android.core.AppError
import de.telnevio.apps.android.core.AppResult
import de.telnevio.apps.android.universe.entity.systemstatus.BootStatus
import de.telnevio.apps.android.universe.entity.systemstatus.SystemStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SystemStatusMappedFlow(private val upstream: Flow<AppResult<SystemStatus>>) :
  Flow<AppResult<SystemStatus>> {

  override suspend fun collect(collector: FlowCollector<AppResult<SystemStatus>>) =
    upstream.collect(
      object : FlowCollector<AppResult<SystemStatus>> {
        override suspend fun emit(value: AppResult<SystemStatus>) {
          // An unknown failure is reported as a system that is still starting.
          val result =
            when (value) {
              is AppResult.Loading -> value
              is AppResult.Empty -> value
              is AppResult.Success -> value
              is AppResult.Failure ->
                when (value.error) {
                  AppError.Unknown ->
                    AppResult.Success(data = SystemStatus(bootStatus = BootStatus.Starting))
                  else -> value
                }
            }
          // Emitting inside the upstream's collector means a slow downstream collector suspends
          // the upstream until it is ready.
          collector.emit(result)
        }
      },
    )
}
