/*
 * Describes the navigation step to the reactive power Meta settings screen, carrying an
 * EnrichedReactivePowerConfiguration.Meta under the key "enrichedReactivePowerMetaConfiguration".
 * The arguments Bundle is rebuilt on each read, and equality and hash depend on that Meta value
 * alone. The property type admits only the Meta subtype.
 */
package app.navigation.args

import de.telnevio.installer.R
import android.os.Bundle
import android.os.Parcelable
import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerConfiguration
import java.io.Serializable
import androidx.navigation.NavDirections

public class ReactivePowerMetaSettingsAction(
    public val enrichedReactivePowerMetaConfiguration: EnrichedReactivePowerConfiguration.Meta,
) : NavDirections {
    override val actionId: Int = R.id.action_universeConfigurationFragment_to_reactivePowerMetaSettingsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The interface checks run on the nested Meta class, so what the parent type or the
            // Core subtype implements has no effect here.
            if (Parcelable::class.java.isAssignableFrom(EnrichedReactivePowerConfiguration.Meta::class.java)) {
                result.putParcelable("enrichedReactivePowerMetaConfiguration",
                        this.enrichedReactivePowerMetaConfiguration as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EnrichedReactivePowerConfiguration.Meta::class.java)) {
                result.putSerializable("enrichedReactivePowerMetaConfiguration",
                        this.enrichedReactivePowerMetaConfiguration as Serializable)
            } else {
                // The exception is raised when arguments is read, not when the action is
                // constructed.
                throw UnsupportedOperationException(EnrichedReactivePowerConfiguration.Meta::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReactivePowerMetaSettingsAction) return false
        if (enrichedReactivePowerMetaConfiguration != other.enrichedReactivePowerMetaConfiguration) return false
        return true
    }

    override fun hashCode(): Int = enrichedReactivePowerMetaConfiguration.hashCode()

    override fun toString(): String =
            "ActionUniverseConfigurationFragmentToReactivePowerMetaSettingsFragment" +
            "(enrichedReactivePowerMetaConfiguration=$enrichedReactivePowerMetaConfiguration)"
}
