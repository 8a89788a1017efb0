package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.uistate.body

import connectionstate.EthernetState
import connectionstate.WifiState as WifiState2
import credentials.Credentials

/**
 * The body of the connection overview screen: nothing yet, loading, the device login form, the device's
 * network connections (Ethernet and Wi-Fi), or the device not ready / being prepared.
 */
sealed interface ConnectionBodyState {

    data object Idle : ConnectionBodyState

    data object Loading : ConnectionBodyState

    /** The login form with what the user typed and where the validation of it stands. */
    data class Login(
        val credentials: Credentials,
        val status: LoginStatus,
    ) : ConnectionBodyState {

        /** Same as [status]. */
        val loginStatus: LoginStatus
            get() = status

        enum class LoginStatus {
            /** Not validated, or the failure was dismissed. */
            Default,

            /** The credentials are being checked on the device. */
            Validating,

            /** The device rejected the credentials. */
            Failed,
        }
    }

    /** The device's Ethernet and Wi-Fi connections, each loading, absent or known. */
    data class Connections(
        val ethernet: EthernetState,
        val wifi: WifiState2,
    ) : ConnectionBodyState

    data object DeviceNotReady : ConnectionBodyState

    data object PreparingDevice : ConnectionBodyState
}
