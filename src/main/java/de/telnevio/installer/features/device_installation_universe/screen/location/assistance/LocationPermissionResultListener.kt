/*
 * Turns a permission request result into one granted flag for the fragment's view model.
 */
package de.telnevio.installer.features.device_installation_universe.screen.location.assistance

import callback.ClickListener

class LocationPermissionResultListener(
    private val fragment: LocationAssistanceFragment
) : ClickListener {

    override fun onResult(result: Any?) {
        // This is true if any value is true, so {a=false, b=true} gives true and an empty map
        // gives false.
        val isLocationGranted = (result as Map<*, *>).any { (_, value) -> value as Boolean }

        fragment.getViewModel().onPermissionResult(isLocationGranted)
    }

}
