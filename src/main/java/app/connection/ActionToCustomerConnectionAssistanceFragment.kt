/*
 * Navigation directions whose commissioning mode defaults to
 * UniverseCommissioningMode.Commissioning when the caller omits it. The arguments getter stores
 * the mode under "commissioningMode", choosing Parcelable before Serializable by the declared
 * type.
 */
package app.connection

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.telnevio.installer.features.device_installation_universe.R
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import java.io.Serializable

data class ActionToCustomerConnectionAssistanceFragment(
    public val commissioningMode: UniverseCommissioningMode = UniverseCommissioningMode.Commissioning
) : NavDirections {
  public override val actionId: Int =
      R.id.action_universeBrareDexFragment_to_customerConnectionAssistanceFragment

  public override val arguments: Bundle
    @SuppressLint("RestrictedApi")
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(UniverseCommissioningMode::class.java)) {
        result.putParcelable("commissioningMode", this.commissioningMode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UniverseCommissioningMode::class.java)) {
        result.putSerializable("commissioningMode", this.commissioningMode as Serializable)
      }
      return result
    }
}
