package app.registration.portal

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import de.telnevio.apps.android.network.entity.plant.PlantId
import de.telnevio.installer.R

/** Navigation (generated-args form) to the completion screen of the registered plant: action action_eldeTorActivePowerFragment_to_universeCompletionFragment. */
data class EldeTorActivePowerArgs(
    val plantId: PlantId,
) : NavDirections {
    override val actionId: Int get() = R.id.action_eldeTorActivePowerFragment_to_universeCompletionFragment

    override val arguments get() = bundleOf("plantId" to plantId)
}
