package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import gridoption.GridSettingCodeGroup
import kotlinx.coroutines.flow.Flow as c_2
import kotlinx.coroutines.flow.FlowCollector as d_2
import kotlinx.coroutines.flow.StateFlow as t_2
import app.gridsettings.model.GridSettingCodeId

internal class GridCodeMapNotNullFlow(
    private val source: t_2<Resource<Map<ComponentId, GridSettingCodeGroup>>>
) : c_2<Map<ComponentId, GridSettingCodeId>> {
    override suspend fun collect(collector: d_2<Map<ComponentId, GridSettingCodeId>>) {
        // Collects the flow wrapped by the source directly.
        source.collect(GridCodeMapNotNullCollector(collector))
    }
}
