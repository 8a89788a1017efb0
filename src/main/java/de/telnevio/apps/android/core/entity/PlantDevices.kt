/*
 * Bundles a plant's id, name and description with the list of its devices.
 */
package de.telnevio.apps.android.core.entity

@Deprecated("Split into Plant Management startup")
data class PlantDevices(
    val plantId: String,
    val plantName: String,
    val plantDescription: String,
    val devices: List<PlantDevice>
) {

    companion object {
        /**
         * Placeholder with empty strings and an empty device list.
         */
        @Deprecated("Split into Plant Management startup")
        val NO_DEVICES = PlantDevices("", "", "", listOf())
    }
}
