/*
 * Copies an installation location field by field into a LocationData, without converting or
 * checking any value.
 */
package app.location2

import app.installation.InstallationLocation
import de.telnevio.apps.android.location.model.LocationData

fun InstallationLocation.toLocationData(): LocationData {
    return LocationData(
        street = street,
        streetNumber = streetNumber,
        zip = zip,
        city = city,
        state = state,
        country = country,
        countryCode = countryCode,
        latitude = latitude,
        longitude = longitude
    )
}
