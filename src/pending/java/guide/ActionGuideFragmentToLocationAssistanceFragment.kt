/*
 * Describes the navigation action from the guide to location assistance and packs the
 * commissioning mode, Commissioning by default, into the argument Bundle.
 */
package guide

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable

import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode

import java.io.Serializable

internal data class ActionGuideFragmentToLocationAssistanceFragment(
        val commissioningMode: UniverseCommissioningMode = UniverseCommissioningMode.Commissioning
) : NavDirections {
    override val actionId: Int = R.id.action_guide_to_location_assistance

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // The mode is stored under "commissioningMode" as a Parcelable if its type allows,
            // otherwise as a Serializable. If neither applies, the bundle is returned without the
            // key.
            if (Parcelable::class.java.isAssignableFrom(UniverseCommissioningMode::class.java)) {
                result.putParcelable("commissioningMode", this.commissioningMode as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UniverseCommissioningMode::class.java))
            {
                result.putSerializable("commissioningMode", this.commissioningMode as
                        Serializable)
            }
            return result
        }
}
