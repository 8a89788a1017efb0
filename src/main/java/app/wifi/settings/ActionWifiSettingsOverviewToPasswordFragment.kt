package app.wifi.settings

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import de.telnevio.installer.R

/** Navigation (generated-args form) to the password entry for the chosen Wi-Fi network: action action_wifiSettingsOverviewFragment_to_wifiSettingsPasswordFragment. */
class ActionWifiSettingsOverviewToPasswordFragment(
    val ssid: String,
    val rawSecurityModes: Array<String>,
) : NavDirections {
    override val actionId: Int get() = R.id.action_wifiSettingsOverviewFragment_to_wifiSettingsPasswordFragment

    override val arguments get() = bundleOf("ssid" to ssid, "rawSecurityModes" to rawSecurityModes)
}
