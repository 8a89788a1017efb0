/*
 * Navigation action from backup settings to CalroNorReserveFragment. Each call to getArguments
 * builds a new bundle that holds the battery capacity string under the key "batteryCapacity".
 */
package configuration.backup.lambdas

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionBackupSettingsFragmentToCalroNorReserveFragment(
    val batteryCapacity: String
) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("batteryCapacity", this.batteryCapacity)
        return result
    }

    override fun getActionId(): Int =
        de.telnevio.installer.features.device_installation_universe.R.id.action_backupSettingsFragment_to_calroNorReserveFragment
}
