/*
 * Describes the navigation step to the CalroNor reserve screen, passing the battery capacity under
 * the key "batteryCapacity".
 */
package app.navigation.args

import de.telnevio.installer.R
import android.os.Bundle
import androidx.navigation.NavDirections

public class CalroNorReserveAction(
    public val batteryCapacity: String,
) : NavDirections {
    override val actionId: Int = R.id.action_universeConfigurationFragment_to_calroNorReserveFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The capacity travels as text, not as a number, so a value such as "10.5" reaches the
            // destination as exactly that string, with no parsing or rounding.
            result.putString("batteryCapacity", this.batteryCapacity)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalroNorReserveAction) return false
        if (batteryCapacity != other.batteryCapacity) return false
        return true
    }

    override fun hashCode(): Int = batteryCapacity.hashCode()

    override fun toString(): String =
            "ActionUniverseConfigurationFragmentToCalroNorReserveFragment(batteryCapacity=$batteryCapacity)"
}
