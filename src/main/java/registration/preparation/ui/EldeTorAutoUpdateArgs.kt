package registration.preparation.ui

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import de.telnevio.installer.R

/** Navigation (generated-args form) to the plant name and location step, from the PIC/RID step: action action_eldeTorPicRidFragment_to_eldeTorSystemNameLocationFragment. */
data class EldeTorAutoUpdateArgs(
    val isAutomaticUpdateAvailable: Boolean,
) : NavDirections {
    override val actionId: Int get() = R.id.action_eldeTorPicRidFragment_to_eldeTorSystemNameLocationFragment

    override val arguments get() = bundleOf("isAutomaticUpdateAvailable" to isAutomaticUpdateAvailable)
}
