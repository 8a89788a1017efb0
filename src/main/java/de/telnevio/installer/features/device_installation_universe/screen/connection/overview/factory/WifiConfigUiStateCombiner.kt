package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory

import connectionstate.WifiState

internal class WifiConfigUiStateCombiner {
    // Keeps the previous state while the default state is still loading.
    suspend operator fun invoke(
        previousWifiState: WifiState,
        defaultWifiState: WifiState,
    ): WifiState = if (previousWifiState !is WifiState.WifiLoading && defaultWifiState is WifiState.WifiLoading) {
        // For example, previous = WifiSuccess and default = WifiLoading gives WifiSuccess, which
        // avoids a loading flicker.
        previousWifiState
    } else {
        // Loading followed by Loading stays Loading, and any non-loading default state replaces
        // the previous one.
        defaultWifiState
    }
}
