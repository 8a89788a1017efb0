/*
 * Reads the NorroRen settings screen's navigation arguments from a Bundle and requires a non-null
 * config entry. fromBundle checks, in order, that the key is present, that the type can be stored
 * and that the value is not null. Each failed check throws its own exception.
 */
package norroren

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenConfiguration
import java.io.Serializable

public data class NorroRenSettingsFragmentArgs(
  public val config: NorroRenConfiguration,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NorroRenSettingsFragmentArgs {
      // Sets the class loader so the stored config object can be restored from the bundle.
      bundle.setClassLoader(NorroRenSettingsFragmentArgs::class.java.classLoader)
      val __config : NorroRenConfiguration?
      if (bundle.containsKey("config")) {
        if (Parcelable::class.java.isAssignableFrom(NorroRenConfiguration::class.java) ||
            Serializable::class.java.isAssignableFrom(NorroRenConfiguration::class.java)) {
          __config = bundle.get("config") as NorroRenConfiguration?
        } else {
          throw UnsupportedOperationException(NorroRenConfiguration::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue")
      }
      // A present key may still map to null, which the non-null property cannot accept.
      if (__config == null) {
        throw IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.")
      }
      return NorroRenSettingsFragmentArgs(__config)
    }
  }
}
