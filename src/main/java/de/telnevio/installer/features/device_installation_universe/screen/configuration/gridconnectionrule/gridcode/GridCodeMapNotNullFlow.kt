/*
 * Exposes a state flow of component-to-group resources as a flow of component-to-code-id maps,
 * skipping resources without a value through GridCodeMapNotNullCollector.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import gridoption.GridSettingCodeGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import app.gridsettings.model.GridSettingCodeId

internal class GridCodeMapNotNullFlow(
    private val source: StateFlow<Resource<Map<ComponentId, GridSettingCodeGroup>>>
) : Flow<Map<ComponentId, GridSettingCodeId>> {
    /**
     * Because the source is a StateFlow, this collection never completes by itself and ends only
     * when the collecting coroutine is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<Map<ComponentId, GridSettingCodeId>>) {
        // Collects the flow wrapped by the source directly.
        source.collect(GridCodeMapNotNullCollector(collector))
    }
}
