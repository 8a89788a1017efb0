package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import de.telnevio.installer.R

/** Navigation (generated-args form) to the grid phase settings (settings entry), from the system overview: action action_universeConfigurationFragment_to_gridSettingPhaseSettingsFragment. */
class GridSettingPhaseSettingsAction : NavDirections {
    override val actionId: Int get() = R.id.action_universeConfigurationFragment_to_gridSettingPhaseSettingsFragment

    override val arguments get() = Bundle()
}
