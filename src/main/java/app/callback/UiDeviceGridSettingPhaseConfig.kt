/*
 * Bundles the grid setting phases, the selected phase id, a system manager flag and device
 * information, and returns that device information as its flow factory.
 */
package app.callback

import app.deviceinfo.DeviceInfoState
import app.deviceinfo.FlowFactoryProvider
import app.gridsettings.model.GridSettingPhaseId as PhaseId
import grid.settings.model.GridSettingPhase

data class UiDeviceGridSettingPhaseConfig(
    val gridSettingPhases: Set<GridSettingPhase>,
    val selectedPhaseId: PhaseId,
    val isSystemManager: Boolean,
    val deviceInformation: DeviceInfoState
) : FlowFactoryProvider {
    override fun getFlowFactory(): DeviceInfoState {
        return deviceInformation
    }
}
