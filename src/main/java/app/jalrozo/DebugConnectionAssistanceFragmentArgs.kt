/*
 * Reads the commissioningMode navigation argument out of a Bundle into a typed holder, using
 * Commissioning when the key is absent. fromBundle is the only route from a Bundle: it sets the
 * class loader, checks that the stored type can travel in a Bundle, rejects an explicit null and
 * builds the data class.
 */
package app.jalrozo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import java.io.Serializable

data class DebugConnectionAssistanceFragmentArgs(
    val commissioningMode: UniverseCommissioningMode = UniverseCommissioningMode.Commissioning
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DebugConnectionAssistanceFragmentArgs {
            // Without the app's class loader, unmarshalling a custom Parcelable or Serializable
            // value from the Bundle can fail.
            bundle.setClassLoader(DebugConnectionAssistanceFragmentArgs::class.java.classLoader)
            val commissioningMode : UniverseCommissioningMode?
            if (bundle.containsKey("commissioningMode")) {
                // An enum passes the Serializable check, because Java enums are Serializable.
                if (Parcelable::class.java.isAssignableFrom(UniverseCommissioningMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(UniverseCommissioningMode::class.java)) {
                    commissioningMode = bundle.get("commissioningMode") as UniverseCommissioningMode?
                } else {
                    throw UnsupportedOperationException(UniverseCommissioningMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is an error, while a missing key takes the
                // default below.
                if (commissioningMode == null) {
                    throw IllegalArgumentException("Argument \"commissioningMode\" is marked as non-null but was passed a null value.")
                }
            } else {
                commissioningMode = UniverseCommissioningMode.Commissioning
            }
            return DebugConnectionAssistanceFragmentArgs(commissioningMode
                )
        }
    }
}
