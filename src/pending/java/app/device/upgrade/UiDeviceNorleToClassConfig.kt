package app.device.upgrade

import app.deviceinfo.DeviceInfoState
import app.deviceinfo.FlowFactoryProvider

data class UiDeviceNorleToClassConfig(
    val availablePowerClasses: ArrayList<String?>,
    val isSystemManager: Boolean,
    val upgradeState: UpgradeState,
    val deviceInformation: DeviceInfoState
) : FlowFactoryProvider<DeviceInfoState> {

    /**
     * The device info state itself serves as the flow factory, so this config exposes the same
     * instance it was built with.
     */
    override val flowFactory = this.deviceInformation

}
