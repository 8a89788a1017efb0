/*
 * Pairs a plant's id and name with its installation and location; those two and the selection flag
 * are var, so they can be reassigned after construction.
 */
package de.telnevio.apps.android.core.entity

data class PlantDetails(
    val plantId: String,
    val plantName: String,
    var plantInstallation: PlantInstallation,
    var plantLocation: PlantLocation,
    var isSelected: Boolean = false,
) {
    companion object {
        /**
         * Placeholder with empty id and name, built from the empty installation and location
         * placeholders and not selected.
         */
        val NO_DETAILS = PlantDetails(
            "",
            "",
            PlantInstallation.NO_INSTALLATION,
            PlantLocation.NO_LOCATION,
            false
        )
    }
}
