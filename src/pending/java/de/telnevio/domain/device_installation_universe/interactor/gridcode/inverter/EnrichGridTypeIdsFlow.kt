/*
 * Wraps a flow of grid code detail results as a flow of grid code entry lists. Each collect call
 * collects the source flow through a new EnrichGridTypeIdsCollector built with the same keys.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.inverter

import gridcode.GridCodeKey
import gridtype.GridCodeDetail
import gridtype.GridCodeEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import de.telnevio.apps.android.core.AppResult

internal class EnrichGridTypeIdsFlow(
    private val flow: Flow<AppResult<Map<GridCodeKey, GridCodeDetail>>>,
    private val keys: ArrayList<GridCodeKey>
) : Flow<AppResult<List<GridCodeEntry>>> {
    override suspend fun collect(collector: FlowCollector<AppResult<List<GridCodeEntry>>>) {
        val enrichGridTypeIdsCollector =
            EnrichGridTypeIdsCollector(collector, keys)
        flow.collect(enrichGridTypeIdsCollector)
    }
}
