package app.deviceinfo

/** Something that shows a device: its information (written from its caller, UiDeviceGridSettingPhaseConfig). */
interface FlowFactoryProvider {
    fun getFlowFactory(): DeviceInfoState
}
