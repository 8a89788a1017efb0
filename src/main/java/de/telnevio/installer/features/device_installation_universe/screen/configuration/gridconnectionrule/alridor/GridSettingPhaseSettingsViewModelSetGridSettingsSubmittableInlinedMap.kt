/*
 * Adapts a flow of Resource<Unit> into a flow of Resource<Set<DeviceItem>> by routing every
 * upstream emission through SetGridSettingsSubmittableMapCollector, built from the downstream
 * collector and the parameters map.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import app.apierror.Resource
import app.devices.DeviceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GridSettingPhaseSettingsViewModelSetGridSettingsSubmittableInlinedMap(
    @JvmField val upstream: Flow<Resource<Unit>>,
    @JvmField val parameters: Map<DeviceItem, *>
) : Flow<Resource<Set<DeviceItem>>> {
    override suspend fun collect(collector: FlowCollector<Resource<Set<DeviceItem>>>) {
        // The flow is cold: each collect starts a fresh upstream collection, and nothing is shared
        // between collectors.
        upstream.collect(SetGridSettingsSubmittableMapCollector(collector, parameters));
    }
}
