/*
 * Adapts any flow into a Flow of AppResult<Unit>, mapping each source value through
 * DataStateMapper as the collector receives it.
 */
package de.telnevio.apps.android.universe.repository.gms.activepower.v2

import de.telnevio.apps.android.core.AppResult
import appresult.DataStateMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal inline fun Flow<*>.setGmsActivePowerDataMap() = object : Flow<AppResult<Unit>> {
    override suspend fun collect(collector: FlowCollector<AppResult<Unit>>) = this@setGmsActivePowerDataMap.collect(
        collector = object : FlowCollector<Any?> {
            // A null or non-AppResult value makes this cast throw.
            override suspend fun emit(value: Any?) = collector.emit(value = DataStateMapper.map(data = value as AppResult<*>))
        }
    )
}
