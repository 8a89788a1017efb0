/*
 * Checks whether a Bundle contains a key, after setting the bundle's class loader to the loader of
 * the given class.
 */
package app.clustertype

import android.os.Bundle

object BundleUtils {
    @JvmStatic
    fun containsBundleKey(bundle: Bundle, name: String, clazz: Class<*>, key: String): Boolean {
        bundle.classLoader = clazz.classLoader
        return bundle.containsKey(key)
    }
}
