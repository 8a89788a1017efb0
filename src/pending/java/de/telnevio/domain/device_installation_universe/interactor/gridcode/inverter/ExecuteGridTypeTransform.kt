/*
 * Feeds a grid code list result to a collector as grid code entries. It passes the result to
 * FlowHelper.flatMapSuccess, with ExecuteEnrichment as the step applied to a success.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.inverter

import flows.FlowHelper
import gridcode.GridCodeList
import gridtype.GridCodeEntry
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import repository.GridTypeRepository
import de.telnevio.apps.android.core.AppResult

internal class ExecuteGridTypeTransform(
    private val repository: GridTypeRepository
) {
    suspend operator fun invoke(
        collector: FlowCollector<AppResult<List<GridCodeEntry>>>,
        value: AppResult<GridCodeList>
    ) {

        val flow = FlowHelper.flatMapSuccess(value) {
            ExecuteEnrichment(repository).invoke(it)
        }
        // emitAll suspends until the built flow completes, so all of its values reach the
        // collector before invoke returns.
        collector.emitAll(flow)
    }
}
