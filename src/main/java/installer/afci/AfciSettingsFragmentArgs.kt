/*
 * Holds the navigation argument for the AFCI settings screen and rebuilds it from a Bundle,
 * failing fast when the configuration is absent, null or of a type a Bundle cannot carry;
 * equality, hashing and text form all follow that single configuration value.
 */
package installer.afci

import android.os.Bundle
import android.os.Parcelable
import app.clustertype.BundleUtils
import de.telnevio.apps.android.digitaltwin.entity.afci.AfciConfiguration
import androidx.navigation.NavArgs
import java.io.Serializable

class AfciSettingsFragmentArgs(
    val afciConfiguration: AfciConfiguration
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AfciSettingsFragmentArgs {
            // The key must be present: with no default to fall back on, a missing key throws
            // rather than yielding an args object.
            if (!BundleUtils.containsBundleKey(bundle, "bundle", AfciSettingsFragmentArgs::class.java, "afciConfiguration")) {
                throw IllegalArgumentException("Required argument \"afciConfiguration\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(AfciConfiguration::class.java) || Serializable::class.java.isAssignableFrom(
                AfciConfiguration::class.java)) {
                // A key that is present but holds null is rejected separately, because the field
                // is non-null.
                val afciConfiguration = bundle.get("afciConfiguration") as AfciConfiguration?
                        ?: throw IllegalArgumentException("Argument \"afciConfiguration\" is marked as non-null but was passed a null value.")
                return AfciSettingsFragmentArgs(afciConfiguration)
            } else {
                throw UnsupportedOperationException(AfciConfiguration::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AfciSettingsFragmentArgs) return false
        if (afciConfiguration != other.afciConfiguration) return false
        return true
    }

    override fun hashCode(): Int {
        return afciConfiguration.hashCode()
    }

    override fun toString(): String {
        return "AfciSettingsFragmentArgs(afciConfiguration=$afciConfiguration)"
    }
}
