/*
 * Turns a flow of Resource<Unit> into a flow of Resource<Set<DeviceItem>> whose data is the
 * selected devices, handing each emission to
 * GridSettingPhaseSettingsViewModelSetVerifyConfirmSubmittableInlinedMap2.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import app.apierror.Resource
import app.devices.DeviceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GridSettingPhaseSettingsViewModelSetVerifyConfirmSubmittableInlinedMap(
    @JvmField val upstream: Flow<Resource<Unit>>,
    @JvmField val selectedDevices: Set<DeviceItem>
) : Flow<Resource<Set<DeviceItem>>> {
    override suspend fun collect(collector: FlowCollector<Resource<Set<DeviceItem>>>) {
        // Each collect subscribes to upstream anew with its own wrapping collector.
        upstream.collect(GridSettingPhaseSettingsViewModelSetVerifyConfirmSubmittableInlinedMap2(collector, selectedDevices));
    }
}
