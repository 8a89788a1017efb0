/*
 * Describes a plant by status, id, name and description; installation and location default to
 * shared placeholder values.
 */
package de.telnevio.apps.android.core.entity

data class Plant(
    val status: PlantStatus,
    val plantId: String,
    val plantName: String,
    val plantDescription: String,
    val plantInstallation: PlantInstallation = PlantInstallation.NO_INSTALLATION,
    val plantLocation: PlantLocation = PlantLocation.NO_LOCATION,
) {

    companion object {
        /**
         * Fixed fallback name text; nothing in this class applies it.
         */
        const val NO_NAME = "No name"
    }

}
