package de.telnevio.installer.features.device_installation_universe.screen.configuration

/**
 * The state a settings item of the configuration overview shows: set (Success), needing a look
 * (Warning), failed (Error), not set yet (Empty), switched off (Disabled) or left at the device's
 * automatic value and ready (AutoSetReady).
 */
enum class SettingsItemType {
    Success,
    Warning,
    Error,
    Empty,
    Disabled,
    AutoSetReady,
}
