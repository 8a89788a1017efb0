/*
 * A no-argument function object that, when invoked, navigates to the Wi-Fi settings overview,
 * passing the selected SSID and the enabled flag from the overview's Wi-Fi state. The body state
 * is captured at construction and checked only when invoke runs.
 */
package app.connection

import app.connection.connectionstate.WifiState
import app.navigation2.UniverseNavigationRoute
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.BrareDexCallbacks
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.UniverseBrareDexViewModel
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.uistate.body.ConnectionBodyState

internal class WifiConfigAction(
    fragment: BrareDexCallbacks,
    bodyState: ConnectionBodyState,
) : () -> Unit {

    private val fragment: BrareDexCallbacks = fragment

    private val bodyState: ConnectionBodyState = bodyState

    override fun invoke() {
        // Both casts assume the body is an Overview whose wifi part is a WifiConnectionHolder. In
        // any other state, invoke throws ClassCastException.
        val wifiConfigUiState = (bodyState as ConnectionBodyState.Overview).wifi as WifiState.WifiConnectionHolder
        val viewModel: UniverseBrareDexViewModel by fragment.overviewFragment.viewModel
        // Both route fields come from getWifiConnectionInfo, which is called once for each field.
        viewModel.preCommissioningStateFactory.connectionState.navigate(
            UniverseNavigationRoute.DeviceInitializationRoute.WifiSettingsOverviewScreen(
                selectedSsid = wifiConfigUiState.getWifiConnectionInfo().selectedSsid,
                isWifiEnabled = wifiConfigUiState.getWifiConnectionInfo().isWifiEnabled,
            )
        )
    }
}
