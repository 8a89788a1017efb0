package de.telnevio.installer.features.device_installation_universe.screen.common.entity.connection

/** The device connection as the screens' headers show it. */
enum class UiDeviceConnectionStatus {
    Connecting,
    Connected,
    DeviceConnectionError,
    WifiError,
    SearchingDevice,
    DeviceNotFound,
    DeviceMultipleFound,
    Copying,
    CopyNetworkSettings,
}
