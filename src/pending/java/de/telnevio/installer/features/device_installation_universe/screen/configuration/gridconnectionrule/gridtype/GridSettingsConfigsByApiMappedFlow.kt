/*
 * Wraps an upstream settings flow so that each collection sends its results through a new
 * GridSettingsConfigsByApiCollector bound to the same device set. Nothing runs until collect is
 * called, and every call collects upstream anew.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import app.apierror.Resource
import app.devices.DeviceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.grid.settings.GridSettingWithDeviceInfo

/**
 * Maps each upstream result with [GridSettingsConfigsByApiCollector].
 */
internal class GridSettingsConfigsByApiMappedFlow(
    private val upstream: Flow<Resource<Map<ComponentIdConfig, GridSettingOutput?>>>,
    private val items: Set<DeviceItem>,
) : Flow<Resource<GridSettingWithDeviceInfo>> {

    override suspend fun collect(collector: FlowCollector<Resource<GridSettingWithDeviceInfo>>) {
        upstream.collect(GridSettingsConfigsByApiCollector(collector, items))
    }
}
