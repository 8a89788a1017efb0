/*
 * A no-argument function object that, when invoked, navigates to the Ethernet settings screen with
 * the Ethernet setting shown in the overview. The body state is captured at construction and cast
 * only when invoke runs.
 */
package app.connection

import connectionstate.EthernetState
import app.navigation2.UniverseNavigationRoute
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.BrareDexCallbacks
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.UniverseBrareDexViewModel
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.uistate.body.ConnectionBodyState

internal class EthernetConfigAction(
    fragment: BrareDexCallbacks,
    bodyState: ConnectionBodyState,
) : () -> Unit {

    private val fragment: BrareDexCallbacks = fragment

    private val bodyState: ConnectionBodyState = bodyState

    override fun invoke() {
        // Both casts assume the body is an Overview whose ethernet part is EthernetData. In any
        // other state, invoke throws ClassCastException.
        val ethernetConfigUiState = (bodyState as ConnectionBodyState.Overview).ethernet as EthernetState.EthernetData
        val viewModel: UniverseBrareDexViewModel by fragment.overviewFragment.viewModel
        viewModel.preCommissioningStateFactory.connectionState.navigate(UniverseNavigationRoute.DeviceInitializationRoute.EthernetSettingsScreen(ethernetSetting = ethernetConfigUiState.ethernet))
    }
}
