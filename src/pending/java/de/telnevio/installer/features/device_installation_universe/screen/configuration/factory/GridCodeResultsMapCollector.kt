/*
 * Pairs every grid type result it receives with one resource result fixed at construction, and
 * forwards the pair as a GridCodeResult to the wrapped collector.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import dto.GridTypeDto
import gridcode.GridCodeResult
import kotlinx.coroutines.flow.FlowCollector
import de.telnevio.apps.android.core.AppResult

internal class GridCodeResultsMapCollector(
    private val collector: FlowCollector<GridCodeResult>,
    private val resource: AppResult<Unit>,
) : FlowCollector<AppResult<GridTypeDto>> {

    override suspend fun emit(value: AppResult<GridTypeDto>) =
        collector.emit(GridCodeResult(resource, value))
}
