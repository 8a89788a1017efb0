/*
 * Holds the single required navigation argument, an EnrichedGarvaVoConfig. fromBundle rebuilds an
 * instance from a Bundle and throws, rather than returning a partial object, when the entry is
 * missing or null or has a type a Bundle cannot carry. equals, hashCode and toString depend only
 * on that config, so two instances with equal configs are interchangeable.
 */
package app.fallback

import android.os.Bundle
import android.os.Parcelable
import de.telnevio.domain.device_installation_universe.entity.gms.activepower.fallback.EnrichedGarvaVoConfig
import java.io.Serializable

class GarvaVoSettingsFragmentArgs(
  val enrichedActivePowerConfiguration: EnrichedGarvaVoConfig,
) : androidx.navigation.NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as GarvaVoSettingsFragmentArgs

    if (enrichedActivePowerConfiguration != other.enrichedActivePowerConfiguration) return false

    return true
  }

  override fun hashCode(): Int {
    return enrichedActivePowerConfiguration.hashCode()
  }

  override fun toString(): String {
    return "GarvaVoSettingsFragmentArgs(" +
        "enrichedActivePowerConfiguration=$enrichedActivePowerConfiguration" +
        ")"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GarvaVoSettingsFragmentArgs {
      // Sets the Bundle's class loader to this class's loader so the stored config can be
      // unmarshalled as an app class.
      bundle.classLoader = GarvaVoSettingsFragmentArgs::class.java.classLoader
      val __enrichedActivePowerConfiguration : EnrichedGarvaVoConfig?
      if (bundle.containsKey("enrichedActivePowerConfiguration")) {
        // This check tests the declared class, not the stored value, so its outcome is the same
        // for every bundle.
        if (Parcelable::class.java.isAssignableFrom(EnrichedGarvaVoConfig::class.java) ||
            Serializable::class.java.isAssignableFrom(EnrichedGarvaVoConfig::class.java)) {
          __enrichedActivePowerConfiguration =
              bundle.get("enrichedActivePowerConfiguration") as EnrichedGarvaVoConfig?
        } else {
          throw UnsupportedOperationException(EnrichedGarvaVoConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key that holds null is rejected like a missing one, with
        // IllegalArgumentException.
        if (__enrichedActivePowerConfiguration == null) {
          throw IllegalArgumentException("Argument \"enrichedActivePowerConfiguration\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"enrichedActivePowerConfiguration\" is missing and does not have an android:defaultValue")
      }
      return GarvaVoSettingsFragmentArgs(__enrichedActivePowerConfiguration)
    }
  }
}
