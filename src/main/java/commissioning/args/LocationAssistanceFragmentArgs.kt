/*
 * Rebuilds the location assistance screen's arguments from a Bundle under the key
 * "commissioningMode". A missing key yields the Commissioning default, a present but null value
 * throws IllegalArgumentException, and a mode type that is neither Parcelable nor Serializable
 * throws UnsupportedOperationException.
 */
package commissioning.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import java.io.Serializable

data class LocationAssistanceFragmentArgs(
    val commissioningMode: UniverseCommissioningMode = UniverseCommissioningMode.Commissioning
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LocationAssistanceFragmentArgs {
      // Set before any read so stored values of the app's own classes are unpacked with this
      // class's loader.
      bundle.setClassLoader(LocationAssistanceFragmentArgs::class.java.classLoader)
      val __commissioningMode : UniverseCommissioningMode?
      if (bundle.containsKey("commissioningMode")) {
        if (Parcelable::class.java.isAssignableFrom(UniverseCommissioningMode::class.java) ||
            Serializable::class.java.isAssignableFrom(UniverseCommissioningMode::class.java)) {
          // bundle.get is untyped, and the cast to a nullable type lets null through so the next
          // check can reject it, since the field is non-null.
          __commissioningMode = bundle.get("commissioningMode") as UniverseCommissioningMode?
          if (__commissioningMode == null) {
            throw IllegalArgumentException("Argument \"commissioningMode\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(UniverseCommissioningMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key falls back to the same default the constructor uses.
        __commissioningMode = UniverseCommissioningMode.Commissioning
      }
      return LocationAssistanceFragmentArgs(__commissioningMode)
    }
  }
}
