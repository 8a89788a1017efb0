/*
 * Navigation arguments carrying one optional inlet id, rebuilt from a Bundle through the static
 * fromBundle so Java callers can use it too.
 */
package battery

import android.os.Bundle
import app.clustertype.BundleUtils

data class BatterySettingsFragmentArgs(
    val inletId: String? = null,
) : androidx.navigation.NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BatterySettingsFragmentArgs =
            BatterySettingsFragmentArgs(
                if (BundleUtils.containsBundleKey(
                        bundle,
                        "bundle",
                        BatterySettingsFragmentArgs::class.java,
                        "inletId"
                    )
                ) {
                    // The value is read only when containsBundleKey accepts the "inletId" key;
                    // otherwise the argument is null.
                    bundle.getString("inletId")
                } else {
                    null
                }
            )
    }
}
