package de.telnevio.apps.android.universe.repository.gridcode.v2

import d9.AppResult
import rl.Flow
import rl.FlowCollector
import xa.GridCode
import za.GridCodeListResponse

/**
 * Cold flow adapter: each collect starts a fresh upstream collection and reduces every
 * GridCodeListResponse to its plain list of grid codes.
 */
class PlantGridCodeListFlow(
    private val upstream: Flow<AppResult<GridCodeListResponse>>
) : Flow<AppResult<List<GridCode>>> {
    override suspend fun collect(collector: FlowCollector<AppResult<List<GridCode>>>) {
        upstream.collect(PlantGridCodeListCollector(collector))
    }
}
