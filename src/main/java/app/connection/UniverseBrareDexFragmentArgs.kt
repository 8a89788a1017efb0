/*
 * Rebuilds a destination's two arguments, a DeviceConnectionConfig and a
 * UniverseCommissioningMode, from a Bundle. fromBundle handles each key in turn. It requires the
 * key to be present, checks that the declared type is Parcelable or Serializable, reads the value
 * with an untyped get and a cast, and rejects null. The args object is constructed only after both
 * values pass.
 */
package app.connection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.telnevio.domain.device_installation_universe.entity.connection.DeviceConnectionConfig
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import java.io.Serializable

data class UniverseBrareDexFragmentArgs(
    public val connectionConfig: DeviceConnectionConfig,
    public val universeCommissioningMode: UniverseCommissioningMode
) : NavArgs {
  public companion object {
    /**
     * JvmStatic exposes fromBundle to Java callers as a static method, not only through the
     * companion.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): UniverseBrareDexFragmentArgs {
      // The class loader is set before any read so that Parcelable or Serializable values of this
      // module's classes can be resolved when the Bundle is unpacked.
      bundle.setClassLoader(UniverseBrareDexFragmentArgs::class.java.classLoader)
      val __connectionConfig : DeviceConnectionConfig?
      if (bundle.containsKey("connectionConfig")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceConnectionConfig::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceConnectionConfig::class.java)) {
          __connectionConfig = bundle.get("connectionConfig") as DeviceConnectionConfig?
        } else {
          throw UnsupportedOperationException(DeviceConnectionConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"connectionConfig\" is missing and does not have an android:defaultValue")
      }
      // A key can be present yet map to null, so presence and non-null are checked separately. For
      // example, a Bundle holding connectionConfig set to null passes containsKey and fails here.
      if (__connectionConfig == null) {
        throw IllegalArgumentException("Argument \"connectionConfig\" is marked as non-null but was passed a null value.")
      }
      val __universeCommissioningMode : UniverseCommissioningMode?
      if (bundle.containsKey("universeCommissioningMode")) {
        if (Parcelable::class.java.isAssignableFrom(UniverseCommissioningMode::class.java) ||
            Serializable::class.java.isAssignableFrom(UniverseCommissioningMode::class.java)) {
          __universeCommissioningMode = bundle.get("universeCommissioningMode")
              as UniverseCommissioningMode?
        } else {
          throw UnsupportedOperationException(UniverseCommissioningMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"universeCommissioningMode\" is missing and does not have an android:defaultValue")
      }
      // The same two-step rule applies to the mode. A missing key throws the missing-argument
      // error, and an explicit null throws this one.
      if (__universeCommissioningMode == null) {
        throw IllegalArgumentException("Argument \"universeCommissioningMode\" is marked as non-null but was passed a null value.")
      }
      return UniverseBrareDexFragmentArgs(__connectionConfig, __universeCommissioningMode)
    }
  }
}
