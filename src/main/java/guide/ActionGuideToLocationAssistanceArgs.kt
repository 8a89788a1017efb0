/*
 * Carries the commissioning mode to the location assistance screen: navigation uses the action id
 * to pick the destination and passes the bundle as its arguments.
 */
package guide

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode

/** Navigation (generated-args form) to the location assistance, from the guide: action action_guideFragment_to_locationAssistanceFragment. */
data class ActionGuideToLocationAssistanceArgs(
    val commissioningMode: UniverseCommissioningMode,
) : NavDirections {
    override val actionId: Int get() = R.id.action_guideFragment_to_locationAssistanceFragment

    override val arguments get() = bundleOf("commissioningMode" to commissioningMode)
}
