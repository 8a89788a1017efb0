package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import app.apierror.Resource
import app.callback2.GridSettingTypeConfiguration
import app.device2.GarvaVoRequestType.ComponentId
import app.gridsettings.model.GridSettingTypeId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each loaded configuration list to the grid setting type id per component; resources without data are skipped.
class GridSettingTypeSettingsViewModelSpecialMapNotNull1(
    private val upstream: Flow<Resource<List<Pair<ComponentId, GridSettingTypeConfiguration>>>>,
) : Flow<Map<ComponentId, GridSettingTypeId>> {
    /**
     * Unlike the map wrappers, resources without data produce no emission here, so downstream
     * keeps its last map.
     */
    override suspend fun collect(collector: FlowCollector<Map<ComponentId, GridSettingTypeId>>) {
        upstream.collect(GridSettingTypeSettingsViewModelSpecialMapNotNull1Collector(collector))
    }
}
