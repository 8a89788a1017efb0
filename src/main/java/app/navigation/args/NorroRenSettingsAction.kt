/*
 * Describes the navigation step to the NorroRen settings screen, carrying one
 * NorroRenConfiguration under the key "config". The Bundle is built fresh on every read of
 * arguments, and equality and hash follow the configuration alone.
 */
package app.navigation.args

import de.telnevio.installer.R
import android.os.Bundle
import android.os.Parcelable
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenConfiguration
import java.io.Serializable
import androidx.navigation.NavDirections

public class NorroRenSettingsAction(
    public val config: NorroRenConfiguration,
) : NavDirections {
    override val actionId: Int = R.id.action_universeConfigurationFragment_to_norroRenSettingsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The Parcelable check runs first, so a configuration type that implements both
            // interfaces is stored with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(NorroRenConfiguration::class.java)) {
                result.putParcelable("config", this.config as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NorroRenConfiguration::class.java)) {
                result.putSerializable("config", this.config as Serializable)
            } else {
                // This is thrown on each read of arguments when the type implements neither
                // interface.
                throw UnsupportedOperationException(NorroRenConfiguration::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NorroRenSettingsAction) return false
        if (config != other.config) return false
        return true
    }

    override fun hashCode(): Int = config.hashCode()

    override fun toString(): String =
            "ActionUniverseConfigurationFragmentToNorroRenSettingsFragment(config=$config)"
}
