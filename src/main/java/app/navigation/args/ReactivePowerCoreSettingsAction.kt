/*
 * Describes the navigation step to the reactive power Core settings screen, carrying an
 * EnrichedReactivePowerConfiguration.Core under the key "enrichedReactivePowerCoreConfiguration".
 * The arguments Bundle is rebuilt on each read, and equality and hash depend on that Core value
 * alone. The property type admits only the Core subtype.
 */
package app.navigation.args

import de.telnevio.installer.R
import android.os.Bundle
import android.os.Parcelable
import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerConfiguration
import java.io.Serializable
import androidx.navigation.NavDirections

public class ReactivePowerCoreSettingsAction(
    public val enrichedReactivePowerCoreConfiguration: EnrichedReactivePowerConfiguration.Core,
) : NavDirections {
    override val actionId: Int = R.id.action_universeConfigurationFragment_to_reactivePowerCoreSettingsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The interface checks run on the nested Core class, not on
            // EnrichedReactivePowerConfiguration itself, so an interface added only to another
            // subtype does not change this path.
            if (Parcelable::class.java.isAssignableFrom(EnrichedReactivePowerConfiguration.Core::class.java)) {
                result.putParcelable("enrichedReactivePowerCoreConfiguration", this.enrichedReactivePowerCoreConfiguration
                        as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EnrichedReactivePowerConfiguration.Core::class.java)) {
                result.putSerializable("enrichedReactivePowerCoreConfiguration", this.enrichedReactivePowerCoreConfiguration
                        as Serializable)
            } else {
                // The exception is raised when arguments is read, never at construction.
                throw UnsupportedOperationException(EnrichedReactivePowerConfiguration.Core::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReactivePowerCoreSettingsAction) return false
        if (enrichedReactivePowerCoreConfiguration != other.enrichedReactivePowerCoreConfiguration) return false
        return true
    }

    override fun hashCode(): Int = enrichedReactivePowerCoreConfiguration.hashCode()

    /**
     * The two literals join into one string, with the parenthesised field directly after the
     * action name.
     */
    override fun toString(): String =
            "ActionUniverseConfigurationFragmentToReactivePowerCoreSettingsFragment" +
            "(enrichedReactivePowerCoreConfiguration=$enrichedReactivePowerCoreConfiguration)"
}
