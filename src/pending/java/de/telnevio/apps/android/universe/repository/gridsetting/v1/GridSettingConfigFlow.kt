/*
 * Narrows a flow of per-component result maps to the result for one component. Each map from the
 * source gives exactly one emission, so unchanged values are emitted again and not filtered out.
 */
package de.telnevio.apps.android.universe.repository.gridsetting.v1

import app.result.Result2
import gridsettings2.GridSettingConfigState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType

class GridSettingConfigFlow(
    private val source: Flow<Map<ActivePowerFallbackRequestType.ComponentId, Result2<out GridSettingConfigState>>>,
    private val key: ActivePowerFallbackRequestType.ComponentId,
) : Flow<Result2<out GridSettingConfigState>> {
    override suspend fun collect(collector: FlowCollector<Result2<out GridSettingConfigState>>) {
        source.collect {
            // Components without an entry are reported as not set.
            collector.emit(it[key] ?: Result2.NotSetState)
        }
    }
}
