/*
 * Navigation directions that carry one IpV4InterfaceSetting under the key "ethernetSetting". Each
 * read of arguments builds a new Bundle and puts the setting as a Parcelable if its declared class
 * implements Parcelable, otherwise as a Serializable. For a class that is neither, the getter
 * throws UnsupportedOperationException.
 */
package app.connection

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.telnevio.apps.android.digitaltwin.entity.network.IpV4InterfaceSetting
import de.telnevio.installer.features.device_installation_universe.R
import java.io.Serializable

/**
 * The setting has no default, so every caller must supply one.
 */
data class ActionToEthernetSettingsFragment(
    public val ethernetSetting: IpV4InterfaceSetting
) : NavDirections {
  public override val actionId: Int = R.id.action_universeBrareDexFragment_to_ethernetSettingsFragment

  public override val arguments: Bundle
    @SuppressLint("RestrictedApi")
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(IpV4InterfaceSetting::class.java)) {
        result.putParcelable("ethernetSetting", this.ethernetSetting as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(IpV4InterfaceSetting::class.java)) {
        result.putSerializable("ethernetSetting", this.ethernetSetting as Serializable)
      } else {
        throw UnsupportedOperationException(IpV4InterfaceSetting::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
