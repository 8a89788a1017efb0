package app.grid.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import de.telnevio.installer.R

/** Navigation (generated-args form) to the grid phase settings, from the system overview: action action_universeConfigurationFragment_to_gridSettingPhaseFragment. */
class GridSettingPhaseAction : NavDirections {
    override val actionId: Int get() = R.id.action_universeConfigurationFragment_to_gridSettingPhaseFragment

    override val arguments get() = Bundle()
}
