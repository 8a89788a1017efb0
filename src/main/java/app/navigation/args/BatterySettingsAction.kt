/*
 * Describes the navigation step to the battery settings screen, passing an optional inlet id that
 * defaults to null.
 */
package app.navigation.args

import de.telnevio.installer.R
import android.os.Bundle
import androidx.navigation.NavDirections

public class BatterySettingsAction(
    public val inletId: String? = null,
) : NavDirections {
    override val actionId: Int = R.id.action_universeConfigurationFragment_to_batterySettingsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // putString accepts null, so an action built without an id still writes the "inletId"
            // key, holding null.
            result.putString("inletId", this.inletId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BatterySettingsAction) return false
        if (inletId != other.inletId) return false
        return true
    }

    /**
     * For a null inletId, the nullable hashCode gives 0, so all actions without an id share that
     * hash.
     */
    override fun hashCode(): Int = inletId.hashCode()

    override fun toString(): String =
            "ActionUniverseConfigurationFragmentToBatterySettingsFragment(inletId=$inletId)"
}
