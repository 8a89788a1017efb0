/*
 * Exposes a StateFlow of grid type results as a flow of GridCodeResult, each paired with the same
 * resource. The source is a StateFlow, so this collection does not finish on its own and ends only
 * when it is cancelled.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import dto.GridTypeDto
import gridcode.GridCodeResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import de.telnevio.apps.android.core.AppResult

internal class GridCodeResultsMapFlow(
    private val source: StateFlow<AppResult<GridTypeDto>>,
    private val resource: AppResult<Unit>,
) : Flow<GridCodeResult> {

    override suspend fun collect(collector: FlowCollector<GridCodeResult>) =
        source.collect(
            GridCodeResultsMapCollector(collector, resource)
        )
}
