package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import app.gridsettings.model.GridSettingCodeId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each resource to its data, falling back to an empty map when it holds none.
class GridSettingTypeSettingsViewModelSpecialMap2(
    private val upstream: Flow<Resource<Map<ComponentId, GridSettingCodeId>>>,
) : Flow<Map<ComponentId, GridSettingCodeId>> {
    /**
     * Each collect starts a fresh upstream collection; no state is shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<Map<ComponentId, GridSettingCodeId>>) {
        // A Resource without data still yields one emission, an empty map, so downstream sees
        // every upstream update.
        upstream.collect(GridSettingTypeSettingsViewModelSpecialMap2Collector(collector))
    }
}
