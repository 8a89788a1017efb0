package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.entity

/**
 * Where the installation continues once a device is connected: in the app's own (native) screens,
 * for devices that support them, or in the device's web UI.
 */
enum class UniverseCommissioningEntryPoint {
    Native,
    Web,
}
