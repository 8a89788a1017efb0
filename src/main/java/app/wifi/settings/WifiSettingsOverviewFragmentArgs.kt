/*
 * Navigation arguments for the Wi-Fi overview screen, rebuilt from a Bundle.
 */
package app.wifi.settings

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class WifiSettingsOverviewFragmentArgs(
    val selectedSsid: String? = null,
    val isWifiEnabled: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WifiSettingsOverviewFragmentArgs {
            bundle.classLoader = WifiSettingsOverviewFragmentArgs::class.java.classLoader
            // A missing key falls back to the constructor default, which is null for selectedSsid
            // and false for isWifiEnabled. A key that is present is read as stored.
            return WifiSettingsOverviewFragmentArgs(if (bundle.containsKey("selectedSsid")) bundle.getString("selectedSsid") else null, if (bundle.containsKey("isWifiEnabled")) bundle.getBoolean("isWifiEnabled") else false)
        }
    }
}
