package de.telnevio.sdk.entity

/**
 * Plant devices entity.
 * A device list of an SMA plant.
 * The list is represented by [devices][PlantDevices.devices].
 *
 * @property plantId String id of the SMA plant
 * @property plantName String name of the SMA plant
 * @property plantDescription String description of the SMA plant
 * @property devices List<[PlantDevice]> list of devices
 */
class PlantDevices(
    val plantId: String,
    val plantName: String,
    val plantDescription: String,
    val devices: List<PlantDevice>
) {
    /**
     * Empty placeholder for a plant without device data. Its blank strings and empty list let
     * callers skip null checks.
     */
    companion object {
        /**
         * Only one instance exists; iterating its devices yields nothing.
         */
        val NO_DEVICES = PlantDevices(
            plantId = "",
            plantName = "",
            plantDescription = "",
            devices = emptyList()
        )
    }
}
