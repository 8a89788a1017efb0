/*
 * Rebuilds the navigation arguments for the meta reactive power settings screen from a Bundle.
 * fromBundle first checks through BundleUtils that the key is present. It then confirms that the
 * Meta type can be stored in a Bundle. Finally it reads the value and null-checks it before
 * wrapping it. Every failed step throws an exception rather than falling back to a default.
 */
package app.reactivepower3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.clustertype.BundleUtils
import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerConfiguration
import java.io.Serializable

data class ReactivePowerMetaSettingsFragmentArgs(
    val enrichedReactivePowerMetaConfiguration: EnrichedReactivePowerConfiguration.Meta,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReactivePowerMetaSettingsFragmentArgs {
            if (BundleUtils.containsBundleKey(
                    bundle,
                    "bundle",
                    ReactivePowerMetaSettingsFragmentArgs::class.java,
                    "enrichedReactivePowerMetaConfiguration"
                )
            ) {
                // The type check runs before the read, so if Meta is neither Parcelable nor
                // Serializable this throws UnsupportedOperationException even though the key
                // exists.
                if (!Parcelable::class.java.isAssignableFrom(EnrichedReactivePowerConfiguration.Meta::class.java) &&
                    !Serializable::class.java.isAssignableFrom(EnrichedReactivePowerConfiguration.Meta::class.java)
                ) {
                    throw UnsupportedOperationException(
                        EnrichedReactivePowerConfiguration.Meta::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                val enrichedReactivePowerMetaConfiguration =
                    bundle.get("enrichedReactivePowerMetaConfiguration") as EnrichedReactivePowerConfiguration.Meta?
                if (enrichedReactivePowerMetaConfiguration == null) {
                    throw IllegalArgumentException("Argument \"enrichedReactivePowerMetaConfiguration\" is marked as non-null but was passed a null value.")
                }
                return ReactivePowerMetaSettingsFragmentArgs(enrichedReactivePowerMetaConfiguration)
            } else {
                throw IllegalArgumentException("Required argument \"enrichedReactivePowerMetaConfiguration\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
