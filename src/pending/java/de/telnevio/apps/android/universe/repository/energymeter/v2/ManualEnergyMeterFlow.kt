/*
 * Wraps another flow of AppResult<Unit> and re-emits each upstream value through map(), in order,
 * so every collection re-collects onEachFlow.
 */
package de.telnevio.apps.android.universe.repository.energymeter.v2

import de.telnevio.apps.android.core.AppResult
import d9.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ManualEnergyMeterFlow(
    private val onEachFlow: Flow<AppResult<Unit>>,
) : Flow<AppResult<Unit>> {

    override suspend fun collect(collector: FlowCollector<AppResult<Unit>>) {
        onEachFlow.collect { value ->
            collector.emit(value.map())
        }
    }
}
