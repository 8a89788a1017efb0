/*
 * Navigation action from the location assistance screen to the customer connection assistance
 * screen, carrying commissioningMode, Commissioning by default, in its arguments.
 */
package commissioning.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.telnevio.installer.features.device_installation_universe.R
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import java.io.Serializable

data class ActionToCustomerConnectionAssistance(
    val commissioningMode: UniverseCommissioningMode = UniverseCommissioningMode.Commissioning
) : NavDirections {
  override val actionId: Int = R.id.action_locationAssistanceFragment_to_customerConnectionAssistanceFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // A new Bundle is built on each read; the mode goes in as Parcelable if its class implements
      // that, else as Serializable, and if it is neither the Bundle is returned empty.
      if (Parcelable::class.java.isAssignableFrom(UniverseCommissioningMode::class.java)) {
        result.putParcelable("commissioningMode", this.commissioningMode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UniverseCommissioningMode::class.java)) {
        result.putSerializable("commissioningMode", this.commissioningMode as Serializable)
      }
      return result
    }
  override fun toString(): String {
    return "ActionLocationAssistanceFragmentToCustomerConnectionAssistanceFragment(commissioningMode=$commissioningMode)"
  }
}
