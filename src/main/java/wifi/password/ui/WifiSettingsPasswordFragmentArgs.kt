/*
 * Navigation arguments for the Wi-Fi password screen, rebuilt from a Bundle. The SSID and the
 * array of raw security modes are both required and non-null, and fromBundle throws
 * IllegalArgumentException when either key is absent or holds null.
 */
package wifi.password.ui

import android.os.Bundle
import androidx.navigation.NavArgs

public data class WifiSettingsPasswordFragmentArgs(
  public val ssid: String,
  public val rawSecurityModes: Array<String>,
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): WifiSettingsPasswordFragmentArgs {
      // The class loader is set before any read, so the bundle unpacks with this app's classes.
      bundle.setClassLoader(WifiSettingsPasswordFragmentArgs::class.java.classLoader)

      val __ssid : String?
      if (bundle.containsKey("ssid")) {
        __ssid = bundle.getString("ssid")
        // A key that is present but holds null fails just like a missing key; no default is
        // substituted.
        if (__ssid == null) {
          throw IllegalArgumentException("Argument \"ssid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ssid\" is missing and does not have an android:defaultValue")
      }

      val __rawSecurityModes : Array<String>?
      if (bundle.containsKey("rawSecurityModes")) {
        __rawSecurityModes = bundle.getStringArray("rawSecurityModes")
        if (__rawSecurityModes == null) {
          throw IllegalArgumentException("Argument \"rawSecurityModes\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rawSecurityModes\" is missing and does not have an android:defaultValue")
      }

      // Both values are non-null at this point, because every other path has already thrown.
      return WifiSettingsPasswordFragmentArgs(__ssid, __rawSecurityModes)
    }
  }
}
