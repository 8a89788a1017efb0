/*
 * Describes one navigation action that a NavController can follow, carrying a
 * UniverseCommissioningMode to the target destination. Each read of arguments builds a new Bundle
 * and stores the mode under the key "universeCommissioningMode": as a Parcelable when the declared
 * type implements Parcelable, otherwise as a Serializable. If the type is neither, the getter
 * throws rather than returning a Bundle without the key.
 */
package app.connection

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.telnevio.installer.features.device_installation_universe.R
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import java.io.Serializable

data class ActionToCreateLocalAdminFragment(
    public val universeCommissioningMode: UniverseCommissioningMode
) : NavDirections {
  public override val actionId: Int = R.id.action_universeBrareDexFragment_to_createLocalAdminFragment

  public override val arguments: Bundle
    @SuppressLint("RestrictedApi")
    get() {
      val result = Bundle()
      // The check looks at the declared class, not the runtime value, so every instance takes the
      // same branch and the cast below cannot fail for a non-null mode.
      if (Parcelable::class.java.isAssignableFrom(UniverseCommissioningMode::class.java)) {
        result.putParcelable("universeCommissioningMode", this.universeCommissioningMode as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UniverseCommissioningMode::class.java)) {
        result.putSerializable("universeCommissioningMode", this.universeCommissioningMode as
            Serializable)
      } else {
        throw UnsupportedOperationException(UniverseCommissioningMode::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
