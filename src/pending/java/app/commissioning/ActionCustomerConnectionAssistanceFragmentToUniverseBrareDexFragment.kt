/*
 * Navigation action from the customer connection assistance screen to the BrareDex screen. It
 * carries the same two values as the web UI action, a connection config and a commissioning mode,
 * under the same keys "connectionConfig" and "universeCommissioningMode". Each value is stored as
 * Parcelable when its type implements Parcelable, or else as Serializable. Reading arguments
 * throws UnsupportedOperationException when a type implements neither interface.
 */
package app.commissioning

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.telnevio.domain.device_installation_universe.entity.connection.DeviceConnectionConfig
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import java.io.Serializable

data class ActionCustomerConnectionAssistanceFragmentToUniverseBrareDexFragment(
    val connectionConfig: DeviceConnectionConfig,
    val universeCommissioningMode: UniverseCommissioningMode
) : NavDirections {
    override val actionId: Int =
            R.id.action_customerConnectionAssistanceFragment_to_universeBrareDexFragment

    /**
     * The getter creates a new Bundle on every access rather than caching one.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // With the Parcelable branch tested first, a config type that implements both
            // interfaces is stored via putParcelable.
            if (Parcelable::class.java.isAssignableFrom(DeviceConnectionConfig::class.java)) {
                result.putParcelable("connectionConfig", this.connectionConfig as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceConnectionConfig::class.java)) {
                result.putSerializable("connectionConfig", this.connectionConfig as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceConnectionConfig::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The destination must look up the mode under exactly this key for the value to
            // arrive.
            if (Parcelable::class.java.isAssignableFrom(UniverseCommissioningMode::class.java)) {
                result.putParcelable("universeCommissioningMode",
                        this.universeCommissioningMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UniverseCommissioningMode::class.java)) {
                result.putSerializable("universeCommissioningMode",
                        this.universeCommissioningMode as Serializable)
            } else {
                throw UnsupportedOperationException(UniverseCommissioningMode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
