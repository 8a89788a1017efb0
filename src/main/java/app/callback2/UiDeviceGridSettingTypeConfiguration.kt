package app.callback2

import app.deviceinfo.DeviceInfoState
import app.deviceinfo.FlowFactoryProvider
import grid.settings.model.GridSettingType

/**
 * Device information together with the grid setting types to choose from and the selected grid type.
 */
data class UiDeviceGridSettingTypeConfiguration(
    val deviceInformation: DeviceInfoState,
    val gridSettingTypes: List<GridSettingType>,
    val selectedGridType: GridSettingType,
    val isSystemManager: Boolean,
) : FlowFactoryProvider {
    /**
     * Exposes the device information to callers that read through FlowFactoryProvider.
     */
    override fun getFlowFactory() = deviceInformation

}
