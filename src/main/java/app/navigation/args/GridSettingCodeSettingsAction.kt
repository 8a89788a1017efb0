package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import de.telnevio.installer.R

/** Navigation (generated-args form) to the grid code settings, from the system overview: action action_universeConfigurationFragment_to_gridSettingCodeSettingsFragment. */
class GridSettingCodeSettingsAction : NavDirections {
    override val actionId: Int get() = R.id.action_universeConfigurationFragment_to_gridSettingCodeSettingsFragment

    override val arguments get() = Bundle()
}
