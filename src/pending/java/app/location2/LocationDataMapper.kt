package app.location2

import app.installation.InstallationLocation
import de.telnevio.apps.android.location.model.LocationData

fun InstallationLocation.toLocationData(): LocationData {
    return LocationData(
        street = street,
        streetNumber = streetNumber,
        postalCode = zip,
        cityName = city,
        federalStateName = state,
        countryName = country,
        countryCode = countryCode,
        latitude = latitude,
        longitude = longitude
    )
}
