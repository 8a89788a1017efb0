package de.telnevio.sdk.entity

/** 
 * Plant details entity.
 * A detailed data structure of an SMA plant.
 * 
 * @property plantId String id of the SMA plant
 * @property plantName String name of the SMA plant
 * @property plantInstallation [PlantInstallation] object of the SMA plant
 * @property plantLocation [PlantLocation] object of the SMA plant
 * @property isSelected Boolean describes if a plant was selected by user
 */
class PlantDetails(
    val plantId: String,
    val plantName: String,
    var plantInstallation: PlantInstallation,
    var plantLocation: PlantLocation,
    var isSelected: Boolean = false
) {
    /**
     * Empty placeholder for when a plant has no details: blank id and name, unselected, built from
     * the other entities' empty placeholders.
     */
    companion object {
        /**
         * Only one instance exists, so callers can test for it by reference as well as by its
         * blank plantId.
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
