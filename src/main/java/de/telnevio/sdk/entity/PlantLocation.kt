package de.telnevio.sdk.entity

/** 
 * Plant location entity.
 * A location information object of an SMA plant.  
 * 
 * @property plantId String id of the plant
 * @property plantName String name of the plant
 * @property plantDescription String description of the plant
 * @property planTimezone String time zone of the plant location
 * @property plantCurrencyCode3 String currency code of the plant location
 * @property plantAddress [PlantAddressDetails] object of the plant location
 */
class PlantLocation(
    val plantId: String,
    val plantName: String,
    val plantDescription: String,
    val planTimezone: String,
    val plantCurrencyCode3: String,
    val plantAddress: PlantAddressDetails
) {
    /**
     * Empty placeholder for missing location data. All five strings are blank, including the time
     * zone and currency code.
     */
    companion object {
        /**
         * The nested address is a new PlantAddressDetails with blank strings and three 0.0
         * numbers, not a shared empty constant.
         */
        val NO_LOCATION = PlantLocation(
            "", "", "", "", "",
            PlantAddressDetails("", "", "", "", "", "", 0.0, 0.0, 0.0)
        )
    }
}
