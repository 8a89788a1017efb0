/*
 * Describes the navigation step from the universe configuration screen to the GarvaVo settings
 * screen, carrying one EnrichedGarvaVoConfig. Its Bundle key is
 * "enrichedActivePowerConfiguration", which does not follow the class name, and the destination
 * has to read that exact key. The arguments Bundle is rebuilt on every read, and equality and hash
 * depend on the carried config alone.
 */
package app.navigation.args

import de.telnevio.installer.R
import android.os.Bundle
import android.os.Parcelable
import de.telnevio.domain.device_installation_universe.entity.gms.activepower.fallback.EnrichedGarvaVoConfig
import java.io.Serializable
import androidx.navigation.NavDirections

public class GarvaVoSettingsAction(
    public val enrichedActivePowerConfiguration: EnrichedGarvaVoConfig,
) : NavDirections {
    override val actionId: Int = R.id.action_universeConfigurationFragment_to_garvaVoSettingsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the class, so the storage path is the same for every instance,
            // and Parcelable takes precedence when both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(EnrichedGarvaVoConfig::class.java)) {
                result.putParcelable("enrichedActivePowerConfiguration", this.enrichedActivePowerConfiguration as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EnrichedGarvaVoConfig::class.java)) {
                result.putSerializable("enrichedActivePowerConfiguration", this.enrichedActivePowerConfiguration as
                        Serializable)
            } else {
                // The exception appears only when arguments is read, so constructing the action
                // never throws.
                throw UnsupportedOperationException(EnrichedGarvaVoConfig::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GarvaVoSettingsAction) return false
        if (enrichedActivePowerConfiguration != other.enrichedActivePowerConfiguration) return false
        return true
    }

    override fun hashCode(): Int = enrichedActivePowerConfiguration.hashCode()

    override fun toString(): String = "ActionUniverseConfigurationFragmentToGarvaVoSettingsFragment" +
            "(enrichedActivePowerConfiguration=$enrichedActivePowerConfiguration)"
}
