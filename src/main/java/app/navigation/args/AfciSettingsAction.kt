/*
 * Describes one navigation step from the universe configuration screen to the Afci settings
 * screen, carrying a single AfciConfiguration. The navigator reads actionId and arguments from it,
 * and arguments builds a new Bundle on each read. Equality and hash depend only on the carried
 * configuration, so two actions holding equal configurations count as the same step.
 */
package app.navigation.args

import de.telnevio.installer.R
import android.os.Bundle
import android.os.Parcelable
import de.telnevio.apps.android.digitaltwin.entity.afci.AfciConfiguration
import java.io.Serializable
import androidx.navigation.NavDirections

public class AfciSettingsAction(
    public val afciConfiguration: AfciConfiguration,
) : NavDirections {
    override val actionId: Int = R.id.action_universeConfigurationFragment_to_afciSettingsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch is chosen by checking the class, not the instance, so every instance
            // takes the same path; a type that is both Parcelable and Serializable goes the
            // Parcelable way. The destination has to read the same "afciConfiguration" key.
            if (Parcelable::class.java.isAssignableFrom(AfciConfiguration::class.java)) {
                result.putParcelable("afciConfiguration", this.afciConfiguration as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AfciConfiguration::class.java)) {
                result.putSerializable("afciConfiguration", this.afciConfiguration as Serializable)
            } else {
                // The exception is raised when arguments is read, not when the action is
                // constructed.
                throw UnsupportedOperationException(AfciConfiguration::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AfciSettingsAction) return false
        if (afciConfiguration != other.afciConfiguration) return false
        return true
    }

    override fun hashCode(): Int = afciConfiguration.hashCode()

    override fun toString(): String =
            "ActionUniverseConfigurationFragmentToAfciSettingsFragment(afciConfiguration=$afciConfiguration)"
}
