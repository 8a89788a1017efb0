/*
 * Each collect call collects the upstream once through a PlantGridCodeListCollector, so downstream
 * collectors receive plain grid code lists instead of responses.
 */
package de.telnevio.apps.android.universe.repository.gridcode.v2

import de.telnevio.apps.android.core.AppResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import xa.GridCode
import za.GridCodeListResponse

class PlantGridCodeListFlow(
    private val upstream: Flow<AppResult<GridCodeListResponse>>
) : Flow<AppResult<List<GridCode>>> {
    override suspend fun collect(collector: FlowCollector<AppResult<List<GridCode>>>) {
        upstream.collect(PlantGridCodeListCollector(collector))
    }
}
