/*
 * Chooses what to emit for one resource result. A successful resource switches to the live grid
 * type results; any other resource emits one GridCodeResult with no settings.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import dto.GridTypeDto
import gridcode.GridCodeResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import de.telnevio.apps.android.core.AppResult

internal class SpecialFlatMapLatestFirst(
    private val resultsSource: StateFlow<AppResult<GridTypeDto>>,
) {

    suspend operator fun invoke(
        collector: FlowCollector<GridCodeResult>, resource: AppResult<Unit>,
    ) {
        // Example: a Loading resource emits GridCodeResult(Loading, null) once and returns.
        val flow = when (resource) {
            is AppResult.Success -> GridCodeResultsMapFlow(resultsSource, resource)
            else -> flowOf(GridCodeResult(resource, null))
        }
        // In the Success branch emitAll does not return until the collecting coroutine is
        // cancelled.
        collector.emitAll(flow)
    }
}
