/*
 * Copies a location UI model field by field into a plant location entity and stores it through the
 * plant location repository.
 */
package de.telnevio.installer.features.customer.viewmodel

import app.model.CustomerPlantLocationEntity
import de.telnevio.installer.base.view.model.LocationUI

fun CustomerCreationRoofDetailViewModel.storePlantLocationData(
    locationUI: LocationUI,
) =
    plantLocationRepository.dataSource.store(
        locationUI.run {
            // Most fields keep their names, but countryCode is written to countryIso and
            // asOwnerInfo to adressArt.
            CustomerPlantLocationEntity(
                userId = userId,
                streetName = streetName,
                streetNumber = streetNumber,
                zip = zip,
                town = town,
                state = state,
                country = country,
                countryIso = countryCode,
                latitude = latitude,
                longitude = longitude,
                adressArt = asOwnerInfo
            )
        }
    )
