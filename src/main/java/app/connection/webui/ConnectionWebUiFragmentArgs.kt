/*
 * Reads the two required arguments of the connection web UI screen out of a navigation Bundle and
 * builds the argument object from them. fromBundle checks each key in turn: is it present, is its
 * declared type Parcelable or Serializable, and is the stored value non-null. Each failed check
 * throws with a message that names the argument. The class loader is set on the bundle before the
 * first read and is still in place for the second.
 */
package app.connection.webui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.telnevio.domain.device_installation_universe.entity.connection.DeviceConnectionConfig
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import java.io.Serializable

/**
 * Both arguments are required and non-null; neither has a default value.
 */
data class ConnectionWebUiFragmentArgs(
    val connectionConfig: DeviceConnectionConfig,
    val universeCommissioningMode: UniverseCommissioningMode
) : NavArgs {
    companion object {
        /**
         * Missing keys and null values throw IllegalArgumentException. A declared type that is
         * neither Parcelable nor Serializable throws UnsupportedOperationException. A stored value
         * of another type fails the cast.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ConnectionWebUiFragmentArgs {
            val connectionConfig: DeviceConnectionConfig = bundle.run {
                // Set before any get so that parcelable values unmarshal with this app's classes;
                // the second block reuses the same bundle and relies on this setting.
                classLoader = ConnectionWebUiFragmentArgs::class.java.classLoader
                if(!containsKey("connectionConfig"))
                    throw IllegalArgumentException("Required argument \"connectionConfig\" is missing and does not have an android:defaultValue")
                // This checks the declared class, not the stored value, so it gives the same
                // result on every call.
                if(!Parcelable::class.java.isAssignableFrom(DeviceConnectionConfig::class.java) && !Serializable::class.java.isAssignableFrom(DeviceConnectionConfig::class.java))
                    throw UnsupportedOperationException("${DeviceConnectionConfig::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                get("connectionConfig") as DeviceConnectionConfig?
            }?: throw IllegalArgumentException("Argument \"connectionConfig\" is marked as non-null but was passed a null value.")

            val universeCommissioningMode: UniverseCommissioningMode = bundle.run {
                if (!containsKey("universeCommissioningMode"))
                    throw IllegalArgumentException("Required argument \"universeCommissioningMode\" is missing and does not have an android:defaultValue")
                if (!Parcelable::class.java.isAssignableFrom(UniverseCommissioningMode::class.java) && !Serializable::class.java.isAssignableFrom(UniverseCommissioningMode::class.java)
                )
                    throw UnsupportedOperationException("${UniverseCommissioningMode::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                get("universeCommissioningMode") as UniverseCommissioningMode?
            }?: throw IllegalArgumentException("Argument \"universeCommissioningMode\" is marked as non-null but was passed a null value.")

            // Arguments are built only after both reads succeed.
            return ConnectionWebUiFragmentArgs(connectionConfig, universeCommissioningMode)
        }
    }
}
