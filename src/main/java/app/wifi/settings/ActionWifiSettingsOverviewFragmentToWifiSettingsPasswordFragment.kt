/*
 * Navigation action to the Wi-Fi password screen. It carries the SSID and the optional raw
 * security modes as Bundle arguments.
 */
package app.wifi.settings

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionWifiSettingsOverviewFragmentToWifiSettingsPasswordFragment(
    val ssid: String,
    val rawSecurityModes: Array<String>?
) : NavDirections {

    /**
     * A new Bundle is built on each read. A null array is stored as null under its key.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("ssid", this.ssid)
            result.putStringArray("rawSecurityModes", this.rawSecurityModes)
            return result
        }

    override val actionId: Int
        get() = 2131361963
}
