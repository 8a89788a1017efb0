package app.deviceinfo

/** Something that shows a device: its information (e.g. UiDeviceGridSettingPhaseConfig). */
interface FlowFactoryProvider {
    fun getFlowFactory(): DeviceInfoState
}
