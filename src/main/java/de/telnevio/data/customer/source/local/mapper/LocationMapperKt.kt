/*
 * Converts plant location data between CustomerPlantLocation and CustomerPlantLocationEntity in
 * both directions. Eleven fields move across by name: user id, street, zip, town, state, country
 * name and code, coordinates and asOwnerInfo.
 */
@file:JvmName("LocationMapperKt")

package de.telnevio.data.customer.source.local.mapper

import customer.data.CustomerPlantLocation
import de.telnevio.domain.customer.entity.CustomerPlantLocationEntity

fun CustomerPlantLocation.map() = CustomerPlantLocationEntity(
    userId = this.userId,
    streetName = this.streetName,
    streetNumber = this.streetNumber,
    zip = this.zip,
    town = this.town,
    state = this.state,
    countryName = this.countryName,
    countryCode = this.countryCode,
    latitude = this.latitude,
    longitude = this.longitude,
    asOwnerInfo = this.asOwnerInfo
)


/**
 * Named arguments keep the mapping correct whatever the constructor's parameter order, so
 * reordering these lines is harmless.
 */
fun CustomerPlantLocationEntity.map() = CustomerPlantLocation(
    userId = this.userId,
    streetName = this.streetName,
    streetNumber = this.streetNumber,
    zip = this.zip,
    town = this.town,
    state = this.state,
    countryName = this.countryName,
    countryCode = this.countryCode,
    latitude = this.latitude,
    longitude = this.longitude,
    asOwnerInfo = this.asOwnerInfo,
)
