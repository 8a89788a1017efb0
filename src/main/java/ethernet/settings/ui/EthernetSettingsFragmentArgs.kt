/*
 * Navigation arguments for the ethernet settings screen carry one required IpV4InterfaceSetting.
 * fromBundle reads it back out of a Bundle and throws instead of returning when the value is
 * missing, null or of an unsupported type.
 */
package ethernet.settings.ui

import android.os.Bundle
import android.os.Parcelable
import de.telnevio.apps.android.digitaltwin.entity.network.IpV4InterfaceSetting
import java.io.Serializable
import androidx.navigation.NavArgs

public data class EthernetSettingsFragmentArgs(
    public val ethernetSetting: IpV4InterfaceSetting,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): EthernetSettingsFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own Parcelable or
            // Serializable class.
            bundle.classLoader = EthernetSettingsFragmentArgs::class.java.classLoader
            val __ethernetSetting : IpV4InterfaceSetting?
            if (bundle.containsKey("ethernetSetting")) {
                // The check is made on the class itself, so an unsupported type fails before any
                // value is read.
                if (Parcelable::class.java.isAssignableFrom(IpV4InterfaceSetting::class.java) ||
                    Serializable::class.java.isAssignableFrom(IpV4InterfaceSetting::class.java)) {
                    __ethernetSetting = bundle.get("ethernetSetting") as IpV4InterfaceSetting?
                } else {
                    throw UnsupportedOperationException(IpV4InterfaceSetting::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected the same way as a missing key.
                if (__ethernetSetting == null) {
                    throw IllegalArgumentException("Argument \"ethernetSetting\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ethernetSetting\" is missing and does not have an android:defaultValue")
            }
            return EthernetSettingsFragmentArgs(__ethernetSetting)
        }
    }
}
