/*
 * Continues an upstream Unit result with a save of the given SetState. It turns the result into a
 * flow and re-emits every item into the caller's collector.
 */
package de.telnevio.apps.android.universe.repository.gridcode.v2

import de.telnevio.apps.android.core.AppResult
import f9.FlowHelper
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector
import sd.GridCodeLookup
import de.telnevio.apps.android.universe.cache.UniverseValueState

class SetPlantGridCodeIdFlatMap(
    private val service: GridCodeLookup,
    private val state: UniverseValueState.SetState
) {
    suspend operator fun invoke(collector: FlowCollector<AppResult<Unit>>, upstreamValue: AppResult<Unit>) {
        // FlowHelper.mapResultToFlow decides whether the upstream value reaches
        // SetPlantGridCodeIdAction, which only accepts Success.
        val flow = FlowHelper.mapResultToFlow(upstreamValue, SetPlantGridCodeIdAction(service, state))
        // emitAll suspends until the mapped flow completes.
        collector.emitAll(flow)
    }
}
