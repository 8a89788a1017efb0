package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import de.telnevio.installer.R

/** Navigation (generated-args form) to the grid connection rule settings, from the system overview: action action_universeConfigurationFragment_to_prisaTixRuleSettingsFragment. */
class PrisaTixRuleSettingsAction : NavDirections {
    override val actionId: Int get() = R.id.action_universeConfigurationFragment_to_prisaTixRuleSettingsFragment

    override val arguments get() = Bundle()
}
