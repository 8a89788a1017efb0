/*
 * Forwards each GridTypeDto downstream, wrapped in the same AppResult state as a fixed source
 * result, so the value carries the source's loading, empty or failure status.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.inverter

import de.telnevio.apps.android.core.AppResult
import pf.GridTypeDto
import kotlinx.coroutines.flow.FlowCollector
import ya.GridCodeGroups

internal class ExecuteMapCollector(
    private val collector: FlowCollector<AppResult<GridTypeDto?>>,
    private val source: AppResult<GridCodeGroups>
) : FlowCollector<GridTypeDto?> {
    override suspend fun emit(value: GridTypeDto?) {
        collector.emit(
            value?.let {
                when (source) {
                    is AppResult.Success -> {
                        AppResult.Success(it)
                    }
                    is AppResult.Empty -> {
                        // Empty, Loading and Failure keep the value only when the source itself
                        // holds data, and pass null otherwise; Failure also carries over the
                        // source's error and cause.
                        AppResult.Empty(source.data?.let { _ -> it })
                    }
                    is AppResult.Loading -> {
                        AppResult.Loading(source.data?.let { _ -> it })
                    }
                    is AppResult.Failure -> {
                        AppResult.Failure(
                            source.error,
                            source.data?.let { _ -> it },
                            source.cause
                        )
                    }
                }
            } ?: AppResult.Empty(null)
        )
    }
}
