/*
 * Combines a list of flows into one that emits the latest value of each as a List in the same
 * order, and forwards it all to the collector.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal class PowerSelectSubmitFlatMapLatest {
    suspend fun invoke(
        collector: FlowCollector<Any?>,
        values: List<Flow<Any?>>,
    ): Unit {
        // Nothing is emitted until every flow has emitted once.
        collector.emitAll(
            combine(values.toList()) { results ->
                results.toList()
            },
        )
    }
}
