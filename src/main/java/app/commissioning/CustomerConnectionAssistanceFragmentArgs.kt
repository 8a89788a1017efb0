/*
 * Rebuilds the customer connection assistance screen's navigation arguments from a Bundle: a
 * missing "commissioningMode" key falls back to Commissioning, while a key that is present but
 * mapped to null is rejected.
 */
package app.commissioning

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import java.io.Serializable

data class CustomerConnectionAssistanceFragmentArgs(
    val commissioningMode: UniverseCommissioningMode = UniverseCommissioningMode.Commissioning
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomerConnectionAssistanceFragmentArgs {
            // The class loader is set before reading so that a Parcelable or Serializable value
            // stored in the bundle can be resolved to this app's classes.
            bundle.classLoader = CustomerConnectionAssistanceFragmentArgs::class.java.classLoader
            val __commissioningMode : UniverseCommissioningMode?
            if (bundle.containsKey("commissioningMode")) {
                // The type check depends only on the class, not on the bundle, so if it fails,
                // every bundle containing the key throws instead of being cast.
                if (Parcelable::class.java.isAssignableFrom(UniverseCommissioningMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(UniverseCommissioningMode::class.java)) {
                    __commissioningMode = bundle.get("commissioningMode") as UniverseCommissioningMode?
                } else {
                    throw UnsupportedOperationException(UniverseCommissioningMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key with a null value is an error, unlike a missing key, which takes
                // the default below.
                if (__commissioningMode == null) {
                    throw IllegalArgumentException("Argument \"commissioningMode\" is marked as " +
                            "non-null but was passed a null value.")
                }
            } else {
                __commissioningMode = UniverseCommissioningMode.Commissioning
            }
            return CustomerConnectionAssistanceFragmentArgs( commissioningMode = __commissioningMode)
        }
    }
}
