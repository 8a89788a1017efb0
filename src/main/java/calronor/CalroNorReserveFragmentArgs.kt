/*
 * Navigation arguments for the reserve screen, carrying one required battery capacity string that
 * is read back out of a Bundle.
 */
package calronor

import androidx.navigation.NavArgs
import android.os.Bundle
import app.clustertype.BundleUtils

data class CalroNorReserveFragmentArgs(val batteryCapacity: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalroNorReserveFragmentArgs {
            // Fails with IllegalArgumentException when the BundleUtils check is false, before any
            // value is read.
            if (!BundleUtils.containsBundleKey(bundle, "bundle", CalroNorReserveFragmentArgs::class.java, "batteryCapacity")) {
                throw IllegalArgumentException("Required argument \"batteryCapacity\" is missing and does not have an android:defaultValue")
            }
            // getString gives null for a stored null, which is rejected so that the non-null field
            // can be filled.
            val batteryCapacity = bundle.getString("batteryCapacity")
                ?: throw IllegalArgumentException("Argument \"batteryCapacity\" is marked as non-null but was passed a null value.")
            return CalroNorReserveFragmentArgs(batteryCapacity)
        }
    }
}
