/*
 * Reads the single required navigation argument, a Core reactive power configuration, out of a
 * Bundle. fromBundle checks, in order, that the key is present, that the type can be stored in a
 * Bundle, and that the stored value is not null. It throws at the first check that fails.
 */
package reactivepower.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.clustertype.BundleUtils
import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerConfiguration
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Implements NavArgs so the configuration can be handed over as a navigation argument.
 */
data class ReactivePowerCoreSettingsFragmentArgs(val enrichedReactivePowerCoreConfiguration: EnrichedReactivePowerConfiguration.Core) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ReactivePowerCoreSettingsFragmentArgs {
            // A missing key fails here with IllegalArgumentException before any value is read, so
            // a missing key gets a different message from a key mapped to null.
            if (!BundleUtils.containsBundleKey(bundle, "bundle", ReactivePowerCoreSettingsFragmentArgs::class.java, "enrichedReactivePowerCoreConfiguration")) {
                throw IllegalArgumentException("Required argument \"enrichedReactivePowerCoreConfiguration\" is missing and does not have an android:defaultValue")
            }
            val enrichedReactivePowerCoreConfiguration: EnrichedReactivePowerConfiguration.Core?
            if (Parcelable::class.java.isAssignableFrom(EnrichedReactivePowerConfiguration.Core::class.java) || Serializable::class.java.isAssignableFrom(EnrichedReactivePowerConfiguration.Core::class.java)) {
                // The nullable cast lets a stored null reach the null check below; a stored value
                // of another type throws ClassCastException here.
                enrichedReactivePowerCoreConfiguration = bundle.get("enrichedReactivePowerCoreConfiguration") as EnrichedReactivePowerConfiguration.Core?
            } else {
                throw UnsupportedOperationException("${EnrichedReactivePowerConfiguration.Core::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null is rejected, because the constructor takes a
            // non-null configuration.
            if (enrichedReactivePowerCoreConfiguration == null) {
                throw IllegalArgumentException("Argument \"enrichedReactivePowerCoreConfiguration\" is marked as non-null but was passed a null value.")
            }
            return ReactivePowerCoreSettingsFragmentArgs(enrichedReactivePowerCoreConfiguration)
        }
    }
}
