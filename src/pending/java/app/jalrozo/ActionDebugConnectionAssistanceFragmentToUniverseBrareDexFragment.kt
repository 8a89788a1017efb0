/*
 * Describes navigation from the debug connection assistance screen to the BrareDex screen,
 * carrying the same connection config and commissioning mode pair. actionId selects the navigation
 * action, and arguments creates a new Bundle every time it is read. Each value goes in under its
 * property name, as Parcelable when its type allows, otherwise as Serializable. A type that is
 * neither makes the getter throw UnsupportedOperationException.
 */
package app.jalrozo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.telnevio.domain.device_installation_universe.entity.connection.DeviceConnectionConfig
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import java.io.Serializable

data class ActionDebugConnectionAssistanceFragmentToUniverseBrareDexFragment(
    val connectionConfig: DeviceConnectionConfig,
    val universeCommissioningMode: UniverseCommissioningMode
) : NavDirections {
    override val actionId: Int =
        R.id.action_DebugConnectionAssistanceFragment_to_universeBrareDexFragment

    /**
     * The casts are only reached after isAssignableFrom has confirmed the runtime type, so
     * Kotlin's never-succeeds warning on them is silenced.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Checking Parcelable before Serializable means a config implementing both is written
            // with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(DeviceConnectionConfig::class.java)) {
                result.putParcelable("connectionConfig", this.connectionConfig as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceConnectionConfig::class.java)) {
                result.putSerializable("connectionConfig", this.connectionConfig as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceConnectionConfig::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Enum values satisfy the Serializable branch, since every Java enum is Serializable.
            if (Parcelable::class.java.isAssignableFrom(UniverseCommissioningMode::class.java)) {
                result.putParcelable("universeCommissioningMode",
                    this.universeCommissioningMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UniverseCommissioningMode::class.java)) {
                result.putSerializable("universeCommissioningMode", this.universeCommissioningMode as
                        Serializable)
            } else {
                throw UnsupportedOperationException(UniverseCommissioningMode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
