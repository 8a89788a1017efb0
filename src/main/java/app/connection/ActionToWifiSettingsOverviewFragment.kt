/*
 * Navigation directions whose arguments Bundle holds an optional SSID under "selectedSsid" and a
 * flag under "isWifiEnabled". Both have defaults, so the no-argument form puts a null SSID and
 * false.
 */
package app.connection

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import de.telnevio.installer.features.device_installation_universe.R

data class ActionToWifiSettingsOverviewFragment(
    public val selectedSsid: String? = null,
    public val isWifiEnabled: Boolean = false
) : NavDirections {
  public override val actionId: Int =
      R.id.action_universeBrareDexFragment_to_wifiSettingsOverviewFragment

  public override val arguments: Bundle
    @SuppressLint("RestrictedApi")
    get() {
      val result = Bundle()
      result.putString("selectedSsid", this.selectedSsid)
      result.putBoolean("isWifiEnabled", this.isWifiEnabled)
      return result
    }
}
