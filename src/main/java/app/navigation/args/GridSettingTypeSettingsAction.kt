package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import de.telnevio.installer.R

/** Navigation (generated-args form) to the grid type settings (settings entry), from the system overview: action action_universeConfigurationFragment_to_gridSettingTypeSettingsFragment. */
class GridSettingTypeSettingsAction : NavDirections {
    override val actionId: Int get() = R.id.action_universeConfigurationFragment_to_gridSettingTypeSettingsFragment

    override val arguments get() = Bundle()
}
