/*
 * Wraps a GridTypeDto flow so that each value comes out as an AppResult shaped by the fixed
 * appResult. Collecting collects the source once through an ExecuteMapCollector, which does the
 * wrapping.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.inverter

import de.telnevio.apps.android.core.AppResult
import pf.GridTypeDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ya.GridCodeGroups

internal class ExecuteMapFlow(
    private val source: Flow<GridTypeDto?>,
    private val appResult: AppResult<GridCodeGroups>
) : Flow<AppResult<GridTypeDto?>> {
    override suspend fun collect(collector: FlowCollector<AppResult<GridTypeDto?>>) {
        source.collect(ExecuteMapCollector(collector, appResult))
    }
}
