/*
 * Describes navigation from the debug connection assistance screen to the connection web UI
 * screen, carrying a connection config and a commissioning mode. actionId names the navigation
 * action, and arguments builds a fresh Bundle on each read. Each value is stored under its
 * property name: as Parcelable if its type is Parcelable, otherwise as Serializable, and if it is
 * neither, the getter throws UnsupportedOperationException.
 */
package app.jalrozo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.telnevio.domain.device_installation_universe.entity.connection.DeviceConnectionConfig
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import java.io.Serializable

data class ActionDebugConnectionAssistanceFragmentToConnectionWebUiFragment(
    val connectionConfig: DeviceConnectionConfig,
    val universeCommissioningMode: UniverseCommissioningMode
) : NavDirections {
    override val actionId: Int = R.id.action_debugConnectionAssistanceFragment_to_connectionWebUiFragment

    /**
     * Kotlin flags these casts as never succeeding when a type is not statically known to
     * implement the target interface. The isAssignableFrom checks guard each cast at run time.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried first, so a type that implements both interfaces goes in through
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(DeviceConnectionConfig::class.java)) {
                result.putParcelable("connectionConfig", this.connectionConfig as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceConnectionConfig::class.java)) {
                result.putSerializable("connectionConfig", this.connectionConfig as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceConnectionConfig::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // An enum mode takes the Serializable branch, because Java enums are Serializable.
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
