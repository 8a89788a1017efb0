package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import kotlinx.coroutines.flow.Flow as c_2
import kotlinx.coroutines.flow.FlowCollector as d_2
import app.gridsettings.model.GridSettingCodeId

internal class GridCodeMapFlow(
    private val source: c_2<Resource<Map<ComponentId, GridSettingCodeId>>>
) : c_2<Map<ComponentId, GridSettingCodeId>?> {
    override suspend fun collect(collector: d_2<Map<ComponentId, GridSettingCodeId>?>) {
        // Each collection wraps the downstream collector so it receives the bare map, or null.
        source.collect(GridCodeMapCollector(collector))
    }
}
