/*
 * Reads the single required talviDorNavArgs entry out of a Bundle into a typed argument holder. It
 * throws if the key is absent, if its value is null, or if the declared argument class is neither
 * Parcelable nor Serializable.
 */
package configuration.backup.lambdas

import android.os.Bundle
import android.os.Parcelable
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.BackupSettingsNavArgs
import androidx.navigation.NavArgs
import java.io.Serializable

data class BackupSettingsFragmentArgs(
    val talviDorNavArgs: BackupSettingsNavArgs
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BackupSettingsFragmentArgs {
            // The class loader is set first so the bundle can rebuild a stored object of this
            // argument class when it is read.
            bundle.setClassLoader(BackupSettingsFragmentArgs::class.java.classLoader)
            val __talviDorNavArgs : BackupSettingsNavArgs?
            if (bundle.containsKey("talviDorNavArgs")) {
                // The check looks at the declared class, not the stored value, so for a given
                // build it either always passes or always throws.
                if (Parcelable::class.java.isAssignableFrom(BackupSettingsNavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(BackupSettingsNavArgs::class.java)) {
                    // A stored value of some other type makes this cast throw ClassCastException.
                    __talviDorNavArgs = bundle.get("talviDorNavArgs") as BackupSettingsNavArgs?

                } else {
                    throw UnsupportedOperationException(BackupSettingsNavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is an error here, not a fallback to a
                // default.
                if (__talviDorNavArgs == null)  {
                    throw IllegalArgumentException("Argument \"talviDorNavArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"talviDorNavArgs\" is missing and does not have an android:defaultValue")
            }
            return BackupSettingsFragmentArgs(__talviDorNavArgs)
        }
    }
}
