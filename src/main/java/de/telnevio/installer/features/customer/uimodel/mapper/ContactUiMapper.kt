/*
 * Converts customer contact data between the UI model and the domain entity, in both directions,
 * copying each field one to one. Only the country name changes its name, from country on the UI
 * side to countryName on the entity, so a round trip carries every listed field through unchanged.
 */
package de.telnevio.installer.features.customer.uimodel.mapper

import de.telnevio.domain.customer.entity.CustomerContactEntity
import de.telnevio.installer.features.customer.uimodel.CustomerContactUI

/**
 * Named arguments keep each value in its own field even if the entity's constructor parameters are
 * reordered.
 */
fun CustomerContactUI.mapToEntity(): CustomerContactEntity = CustomerContactEntity(
    userId = userId,
    title = title,
    lastName = lastName,
    firstName = firstName,
    streetName = streetName,
    streetNumber = streetNumber,
    zip = zip,
    town = town,
    state = state,
    countryName = country,
    countryCode = countryCode,
    latitude = latitude,
    longitude = longitude,
    email = email,
    phone = phone,
    agreementAccepted = agreementAccepted
)

/**
 * Inverse of mapToEntity; countryName goes back into country.
 */
fun CustomerContactEntity.mapToUIModel(): CustomerContactUI = CustomerContactUI(
    userId = userId,
    title = title,
    lastName = lastName,
    firstName = firstName,
    streetName = streetName,
    streetNumber = streetNumber,
    zip = zip,
    town = town,
    state = state,
    country = countryName,
    countryCode = countryCode,
    latitude = latitude,
    longitude = longitude,
    email = email,
    phone = phone,
    agreementAccepted = agreementAccepted
)
