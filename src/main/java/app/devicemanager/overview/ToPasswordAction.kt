/*
 * Navigation action from the device manager overview to the password screen, carrying the ids of
 * the devices to remove as a string array under "removeDevicesIds". Equality, hashing and toString
 * all work on the array's contents rather than on its identity.
 */
package app.devicemanager.overview

import android.os.Bundle
import androidx.navigation.NavDirections
import java.util.Arrays

class ToPasswordAction(
    val removeDevicesIds: Array<String>,
) : NavDirections {
    /**
     * Read from the resource class on each access rather than stored in a field.
     */
    override val actionId: Int
        get() = de.telnevio.installer.features.device_installation_universe.R.id.action_device_manager_overview_fragment_to_device_manager_password_fragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // An empty array still puts the key, with zero entries.
            result.putStringArray("removeDevicesIds", this.removeDevicesIds)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToPasswordAction) return false
        // This compares array contents, matching hashCode's contentHashCode, so
        // two actions with equal ids but separate arrays are equal and share a hash.
        if (!removeDevicesIds.contentEquals(other.removeDevicesIds)) return false

        return true
    }

    override fun hashCode(): Int {
        return removeDevicesIds.contentHashCode()
    }

    override fun toString(): String {
        // Arrays.toString prints the elements, for example [a, b], instead of the array's identity
        // hash.
        return "ActionDeviceManagerOverviewFragmentToDeviceManagerPasswordFragment(removeDevicesIds=${Arrays.toString(
            removeDevicesIds
        )})"
    }
}
