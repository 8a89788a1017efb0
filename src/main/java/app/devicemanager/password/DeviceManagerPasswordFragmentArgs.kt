/*
 * Reads the device manager password screen's single required argument, an array of device ids
 * under the key removeDevicesIds, back out of a navigation bundle.
 */
package app.devicemanager.password

import android.os.Bundle
import androidx.navigation.NavArgs

public data class DeviceManagerPasswordFragmentArgs(
  public val removeDevicesIds: Array<String>,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DeviceManagerPasswordFragmentArgs {
      // Set before reading so the bundle can resolve classes with this class's loader.
      bundle.setClassLoader(DeviceManagerPasswordFragmentArgs::class.java.classLoader)
      val __removeDevicesIds : Array<String?>?
      if (bundle.containsKey("removeDevicesIds")) {
        __removeDevicesIds = bundle.getStringArray("removeDevicesIds")
        if (__removeDevicesIds == null) {
          throw IllegalArgumentException("Argument \"removeDevicesIds\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"removeDevicesIds\" is missing and does not have an android:defaultValue")
      }
      @Suppress("UNCHECKED_CAST")
      return DeviceManagerPasswordFragmentArgs(__removeDevicesIds as Array<String>)
    }
  }
}
