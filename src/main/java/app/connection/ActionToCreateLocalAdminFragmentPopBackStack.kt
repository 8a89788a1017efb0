/*
 * Navigation directions that pair a fixed action id with one UniverseCommissioningMode argument.
 * Reading arguments creates a fresh Bundle each time and puts the mode under
 * "universeCommissioningMode", preferring Parcelable over Serializable by the declared type.
 */
package app.connection

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.telnevio.installer.features.device_installation_universe.R
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import java.io.Serializable

data class ActionToCreateLocalAdminFragmentPopBackStack(
    public val universeCommissioningMode: UniverseCommissioningMode
) : NavDirections {
  public override val actionId: Int = R.id.action_universeBrareDexFragment_to_createLocalAdminFragment_popBackStack

  public override val arguments: Bundle
    @SuppressLint("RestrictedApi")
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(UniverseCommissioningMode::class.java)) {
        result.putParcelable("universeCommissioningMode", this.universeCommissioningMode as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UniverseCommissioningMode::class.java)) {
        result.putSerializable("universeCommissioningMode", this.universeCommissioningMode as
            Serializable)
      } else {
        // Throwing on read means a mode type that implements neither interface fails when
        // navigation asks for the arguments, not when this object is constructed.
        throw UnsupportedOperationException(UniverseCommissioningMode::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
