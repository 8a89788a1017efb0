/*
 * Holds a plant's name, description, timezone, three-letter currency code and address details,
 * with a blank placeholder location.
 */
package de.telnevio.apps.android.core.entity

data class PlantLocation(
    val plantId: String,
    val plantName: String,
    val plantDescription: String,
    val planTimezone: String,
    val plantCurrencyCode3: String,
    val plantAddress: PlantAddressDetails
) {
    companion object {
        /**
         * Every text field is empty and the three numeric address arguments are 0.0.
         */
        val NO_LOCATION: PlantLocation = PlantLocation(
            "", "", "", "", "",
            PlantAddressDetails("", "", "", "", "", "", 0.0, 0.0, 0.0)
        )
    }
}
