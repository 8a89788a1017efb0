/*
 * Wraps a flow of results of any type and re-emits each one as a result of Unit.
 */
package de.telnevio.apps.android.universe.repository.gridcode.v2.plant

import de.telnevio.apps.android.core.AppResult
import result.mapUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@JvmInline
internal value class SetPlantGridCodeIdMap(
    private val upstream: Flow<AppResult<*>>,
) : Flow<AppResult<Unit>> {
    override suspend fun collect(collector: FlowCollector<AppResult<Unit>>) {
        // Nothing runs until collected, and each upstream item gives exactly one item downstream,
        // in the same order.
        upstream.collect { collector.emit(it.mapUnit()) }
    }
}
