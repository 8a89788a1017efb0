/*
 * Turns a flow of resources holding component-to-grid-code maps into a flow of the bare maps by
 * routing every source emission through GridCodeMapCollector.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.gridsettings.model.GridSettingCodeId

internal class GridCodeMapFlow(
    private val source: Flow<Resource<Map<ComponentId, GridSettingCodeId>>>
) : Flow<Map<ComponentId, GridSettingCodeId>?> {
    override suspend fun collect(collector: FlowCollector<Map<ComponentId, GridSettingCodeId>?>) {
        // Each collection of this flow starts its own collection of the source, and a resource
        // whose value is null reaches the collector as null.
        source.collect(GridCodeMapCollector(collector))
    }
}
