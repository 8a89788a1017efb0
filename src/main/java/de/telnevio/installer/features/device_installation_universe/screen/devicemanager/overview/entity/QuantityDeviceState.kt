package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.entity

/**
 * Whether the listed devices fit the device's limit (the device manager
 * overview): within it, over it (a warning, continuing is still offered), or over it after continue
 * was pressed (an error).
 */
enum class QuantityDeviceState {
    Valid,
    Warning,
    Error,
}
