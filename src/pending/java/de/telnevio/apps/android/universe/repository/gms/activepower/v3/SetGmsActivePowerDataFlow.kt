/*
 * Adapts a flow of active power data results into a flow of Unit results, emitting one mapped
 * result per upstream result.
 */
package de.telnevio.apps.android.universe.repository.gms.activepower.v3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.ActivePowerData
import de.telnevio.apps.android.core.AppResult
import result.mapDataResult

// Maps each result of the upstream flow to a Unit result.
internal class SetGmsActivePowerDataFlow(private val flow: Flow<AppResult<ActivePowerData>>) : Flow<AppResult<Unit>> {
    override suspend fun collect(collector: FlowCollector<AppResult<Unit>>) {
        // The upstream is collected only when this flow is collected, in the collector's
        // coroutine.
        flow.collect { result ->
            collector.emit(result.mapDataResult())
        }
    }
}
