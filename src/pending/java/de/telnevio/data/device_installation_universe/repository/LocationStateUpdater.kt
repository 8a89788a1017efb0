/*
 * Turns a location lookup result into the repository's shared locationState, writing that mutable
 * state directly so each call replaces the previous value.
 */
package de.telnevio.data.device_installation_universe.repository

import app.apierror.Resource
import app.installation.InstallationLocation
import app.installation.InstallationLocationSource
import de.telnevio.apps.android.location.model.LocationData

internal class LocationStateUpdater(
    private val repository: InstallationLocationRepositoryImpl
) {
    fun update(resource: Resource<LocationData>) {
        // Loading and Empty both map to LocationNotSet, so a lookup still in progress looks the
        // same as no location; only Error gives LocationFailure.
        repository.locationState.value = when (resource) {
            is Resource.Error -> InstallationLocationSource.LocationFailure
            is Resource.Empty -> InstallationLocationSource.LocationNotSet
            is Resource.Loading -> InstallationLocationSource.LocationNotSet
            is Resource.Success -> {
                // Field names differ between the two models: streetNumber becomes houseNumber, zip
                // becomes postcode and state becomes county.
                InstallationLocationSource.BySmartphone(
                    location = InstallationLocation(
                        street = resource.value.street,
                        houseNumber = resource.value.streetNumber,
                        postcode = resource.value.zip,
                        city = resource.value.city,
                        county = resource.value.state,
                        country = resource.value.country,
                        countryCode = resource.value.countryCode,
                        latitude = resource.value.latitude,
                        longitude = resource.value.longitude
                    )
                )
            }
        }
    }
}
