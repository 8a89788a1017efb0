/*
 * Converts an API plant location into an entity, returning null when its id is null or empty and
 * replacing absent text with empty strings.
 */
package app.mapping6

import api.plant.ApiPlantLocation
import de.telnevio.apps.android.core.entity.PlantAddressDetails
import de.telnevio.apps.android.core.entity.PlantLocation

@Deprecated("legacy conversion")
fun ApiPlantLocation.toPlantLocation(): PlantLocation? =
    takeIf { !it.id.isNullOrEmpty() }?.run {
        // A missing address still yields a PlantAddressDetails with empty text fields and 0.0
        // coordinates, unlike the NaN fallback in the installation conversion.
        PlantLocation(
            id = id!!,
            name = name ?: "No name",
            description = description ?: "",
            timeZone = timeZone ?: "",
            countryCode = countryCode ?: "",
            address = PlantAddressDetails(
                street = address?.street ?: "",
                houseNumber = address?.houseNumber ?: "",
                postalCode = address?.postalCode ?: "",
                city = address?.city ?: "",
                region = address?.region ?: "",
                country = address?.country ?: "",
                latitude = address?.latitude ?: 0.0,
                longitude = address?.longitude ?: 0.0,
                altitude = address?.altitude ?: 0.0,
            ),
        )
    }
