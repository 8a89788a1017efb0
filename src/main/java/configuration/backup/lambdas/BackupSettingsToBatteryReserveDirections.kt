package configuration.backup.lambdas

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import de.telnevio.installer.R

/** Navigation (generated-args form) to the battery reserve settings, from the backup settings: action action_backupSettingsFragment_to_calroNorReserveFragment. */
data class BackupSettingsToBatteryReserveDirections(
    val batteryCapacity: String,
) : NavDirections {
    override val actionId: Int get() = R.id.action_backupSettingsFragment_to_calroNorReserveFragment

    override val arguments get() = bundleOf("batteryCapacity" to batteryCapacity)
}
