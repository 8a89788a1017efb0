/*
 * Turns a submitted Wi-Fi password into a connection attempt. It picks one security mode from the
 * view model's set and combines it with the SSID, the password and the current IPv4 settings. It
 * then asks the navigation router for a flow of connect states. Each emitted state passes through
 * the effect and error handlers built from the view model and password data; nothing runs until
 * that flow is collected.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password

import de.telnevio.apps.android.digitaltwin.entity.network.IpV4InterfaceSetting
import de.telnevio.apps.android.digitaltwin.entity.network.wifi.WifiSecurityMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import wifi.password.ui.WifiPasswordData

class ConnectSubmittableMapper(
    private val viewModel: WifiSettingsPasswordViewModel,
) : (WifiPasswordData) -> Flow<PasswordDestinationRoute.ConnectState> {

    override fun invoke(pwData: WifiPasswordData): Flow<PasswordDestinationRoute.ConnectState> =
        with(viewModel) {
            // The highest-ranked mode wins; on a tie the first one is kept
            val securityMode =
                securityModes.toList().maxByOrNull {
                    // Example: modes {None, Wpa2, Wpa} rank 0, 3 and 2, so Wpa2 is chosen; an
                    // empty set makes maxByOrNull return null, which falls back to Unsupported.
                    when (it) {
                        WifiSecurityMode.Wpa2 -> 3
                        WifiSecurityMode.Wpa -> 2
                        WifiSecurityMode.Unsupported -> 1
                        WifiSecurityMode.None -> 0
                    }
                }
                    ?: WifiSecurityMode.Unsupported

            // The TCP settings are read once when invoked, so edits made afterwards do not change
            // this attempt.
            tcpPropertiesState.value.let {
                // For every emitted state, the effect handler runs before the error handler
                // because of the order of the onEach calls.
                navigationRouter.navigateToConnectState(
                    ssid = wifiSsid,
                    psk = pwData.password,
                    securityMode = securityMode,
                    tcpProperties =
                        IpV4InterfaceSetting(
                            linkQuality = 6,
                            ipAddress = it.ipAddress,
                            subnetMask = it.subnetMask,
                            defaultRoute = it.gateway,
                            dnsServer = it.dnsServer,
                            dhcpEnabled = it.isDhcpEnabled,
                        ),
                )
            }
                .onEach(connectSubmittableEffect(viewModel, pwData, securityMode))
                .onEach(connectSubmittableError(viewModel))
        }
}
