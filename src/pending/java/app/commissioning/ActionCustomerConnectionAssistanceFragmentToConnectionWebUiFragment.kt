/*
 * Describes the navigation step from the customer connection assistance screen to the connection
 * web UI screen. The connection config and commissioning mode are packed into a Bundle under fixed
 * keys. Each value is written as Parcelable if its type implements Parcelable, otherwise as
 * Serializable, and building the bundle throws if the type implements neither.
 */
package app.commissioning

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.telnevio.domain.device_installation_universe.entity.connection.DeviceConnectionConfig
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import java.io.Serializable

data class ActionCustomerConnectionAssistanceFragmentToConnectionWebUiFragment(
    val connectionConfig: DeviceConnectionConfig,
    val universeCommissioningMode: UniverseCommissioningMode
) : NavDirections {
    override val actionId: Int = R.id.action_customerConnectionAssistanceFragment_to_connectionWebUiFragment

    /**
     * A fresh Bundle is built on each read, so it always reflects this instance's two properties.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a type implementing both interfaces goes through
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(DeviceConnectionConfig::class.java)) {
                result.putParcelable("connectionConfig", this.connectionConfig as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceConnectionConfig::class.java)) {
                result.putSerializable("connectionConfig", this.connectionConfig as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceConnectionConfig::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // These key strings have to match the names under which the destination reads its
            // arguments.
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
