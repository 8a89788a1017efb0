/*
 * Describes the navigation step from the universe configuration screen to the backup settings
 * screen, carrying one BackupSettingsNavArgs value under the key "talviDorNavArgs". The navigator
 * takes actionId and the Bundle from arguments, which is rebuilt on every read. Equality and hash
 * follow the carried value alone.
 */
package app.navigation.args

import de.telnevio.installer.R
import android.os.Bundle
import android.os.Parcelable
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.BackupSettingsNavArgs
import java.io.Serializable
import androidx.navigation.NavDirections

public class BackupSettingsAction(
    public val talviDorNavArgs: BackupSettingsNavArgs,
) : NavDirections {
    override val actionId: Int = R.id.action_universeConfigurationFragment_to_backupSettingsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The Parcelable check comes first, so a type that implements both interfaces is
            // stored with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(BackupSettingsNavArgs::class.java)) {
                result.putParcelable("talviDorNavArgs", this.talviDorNavArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BackupSettingsNavArgs::class.java)) {
                result.putSerializable("talviDorNavArgs", this.talviDorNavArgs as Serializable)
            } else {
                // Reached only if BackupSettingsNavArgs implements neither interface, and then
                // every read of arguments throws.
                throw UnsupportedOperationException(BackupSettingsNavArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Only talviDorNavArgs is compared; actionId is the same constant for every instance, so it
     * adds nothing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackupSettingsAction) return false
        if (talviDorNavArgs != other.talviDorNavArgs) return false
        return true
    }

    override fun hashCode(): Int = talviDorNavArgs.hashCode()

    override fun toString(): String =
            "ActionUniverseConfigurationFragmentToBackupSettingsFragment(talviDorNavArgs=$talviDorNavArgs)"
}
