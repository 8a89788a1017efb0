/*
 * Runs SDK extension version lookups once, when the object is first initialised, on devices at API
 * level R or above, and reports whether the device is at least Vanilla Ice Cream.
 */
package app.os

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.RequiresApi

object SdkVersions {
    object ExtensionHelper {
        @JvmStatic
        @RequiresApi(Build.VERSION_CODES.R)
        fun checkExtension(extension: Int) {
            SdkExtensions.getExtensionVersion(extension)
        }
    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionHelper.checkExtension(Build.VERSION_CODES.R)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionHelper.checkExtension(Build.VERSION_CODES.S)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionHelper.checkExtension(Build.VERSION_CODES.TIRAMISU)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionHelper.checkExtension(1000000)
        }
    }

    @JvmStatic
    val isAtLeastVanillaIceCream: Boolean
        get() = when {
            // A preview build at Upside Down Cake is compared by codename: "VanillaIceCream"
            // compares equal and gives true, while "UpsideDownCake" sorts before it and gives
            // false.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> true
            (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) && (Build.VERSION.CODENAME != "REL") -> {
                Build.VERSION.CODENAME.uppercase().compareTo("VanillaIceCream".uppercase()) >= 0
            }
            else -> false
        }
}
