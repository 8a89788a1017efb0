package app.gridcode.sheet

import android.os.Bundle
import androidx.navigation.NavDirections
import de.telnevio.installer.R

/** Navigation (generated-args form) to the grid type settings, from the system overview: action action_universeConfigurationFragment_to_gridSettingTypeFragment. */
class GridCodeSheetAction : NavDirections {
    override val actionId: Int get() = R.id.action_universeConfigurationFragment_to_gridSettingTypeFragment

    override val arguments get() = Bundle()
}
