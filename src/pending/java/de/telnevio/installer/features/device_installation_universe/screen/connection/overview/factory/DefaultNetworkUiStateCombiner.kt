/*
 * Pairs an ethernet state and a wifi state into a default network body. As a combine transform, it
 * runs again whenever either input emits.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory

import connectionstate.EthernetState
import connectionstate.WifiState
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.uistate.body.ConnectionBodyState

internal class DefaultNetworkUiStateCombiner {
    suspend operator fun invoke(detectedEthernet: EthernetState, detectedWifi: WifiState): ConnectionBodyState.DefaultNetwork = ConnectionBodyState.DefaultNetwork(detectedEthernet, detectedWifi)
}
