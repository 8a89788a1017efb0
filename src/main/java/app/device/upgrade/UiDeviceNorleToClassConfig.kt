package app.device.upgrade

import app.deviceinfo.DeviceInfoState
import app.deviceinfo.FlowFactoryProvider

data class UiDeviceNorleToClassConfig(
    val availablePowerClasses: ArrayList<String?>,
    val isSystemManager: Boolean,
    val upgradeState: UpgradeState,
    val deviceInformation: DeviceInfoState,
    /** The class the device reports now (power-select/v1), marked in the class list. */
    val powerClass: String? = null,
) : FlowFactoryProvider {

    /**
     * The device info state itself serves as the flow factory, so this config exposes the same
     * instance it was built with.
     */
    override fun getFlowFactory() = this.deviceInformation

    /** The classes offered (the view model checks that none is empty). */
    val powerClasses: List<String?> get() = availablePowerClasses

    /** The device's row shows its "select power class" button while it offers classes. */
    val isExpanded: Boolean get() = availablePowerClasses.isNotEmpty()
}
