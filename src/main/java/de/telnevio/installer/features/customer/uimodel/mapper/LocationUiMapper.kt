/*
 * Translates plant location data between LocationUI and CustomerPlantLocationEntity field by
 * field, including the asOwnerInfo flag. As in the contact mapper, only the country name is
 * renamed, from country to countryName and back. Named arguments keep every value in its own
 * field.
 */
package de.telnevio.installer.features.customer.uimodel.mapper

import de.telnevio.domain.customer.entity.CustomerPlantLocationEntity
import de.telnevio.installer.features.plant_registration.contacts.uimodel.LocationUI

fun LocationUI.mapToEntity(): CustomerPlantLocationEntity = CustomerPlantLocationEntity(
    userId = userId,
    streetName = streetName,
    streetNumber = streetNumber,
    zip = zip,
    town = town,
    state = state,
    countryName = country,
    countryCode = countryCode,
    latitude = latitude,
    longitude = longitude,
    asOwnerInfo = asOwnerInfo
)

fun CustomerPlantLocationEntity.mapToUIModel(): LocationUI = LocationUI(
    userId = userId,
    asOwnerInfo = asOwnerInfo,
    streetName = streetName,
    streetNumber = streetNumber,
    zip = zip,
    town = town,
    state = state,
    country = countryName,
    countryCode = countryCode,
    latitude = latitude,
    longitude = longitude
)
