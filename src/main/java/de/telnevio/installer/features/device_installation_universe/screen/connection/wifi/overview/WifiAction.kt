package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.overview

/** What the overview asked of the device's Wi-Fi: the state it opened with, or a toggle. */
sealed interface WifiAction {
    val isEnabled: Boolean

    data class Init(override val isEnabled: Boolean) : WifiAction

    data class Toggle(override val isEnabled: Boolean) : WifiAction
}
