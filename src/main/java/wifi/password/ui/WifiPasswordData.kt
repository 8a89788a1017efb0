package wifi.password.ui

import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password.WifiPasswordValidation

/**
 * Data holder for password and validation data
 */
data class WifiPasswordData(
    val password: String,
    val validation: WifiPasswordValidation
)
