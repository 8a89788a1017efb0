/*
 * Translates customer contact data between customer.data.CustomerContact and the domain
 * CustomerContactEntity in both directions. Both functions copy the same sixteen fields by name:
 * user id, title and names, postal address, country code and name, coordinates, email, phone and
 * the agreement flag.
 */
@file:JvmName("ContactMapperKt")

package de.telnevio.data.customer.source.local.mapper

import customer.data.CustomerContact
import de.telnevio.domain.customer.entity.CustomerContactEntity

/**
 * Every value is copied verbatim, so empty or null fields reach the domain entity unchanged.
 */
fun CustomerContact.map() = CustomerContactEntity(
    userId = this.userId,
    title = this.title,
    lastName = this.lastName,
    firstName = this.firstName,
    streetName = this.streetName,
    streetNumber = this.streetNumber,
    zip = this.zip,
    town = this.town,
    state = this.state,
    countryCode = this.countryCode,
    countryName = this.countryName,
    latitude = latitude,
    longitude = longitude,
    email = this.email,
    phone = this.phone,
    agreementAccepted = this.agreementAccepted,
)


/**
 * Reverse of the function above; a field added to either type needs a matching line in both
 * functions.
 */
fun CustomerContactEntity.map() = CustomerContact(
    userId = this.userId,
    title = this.title,
    lastName = this.lastName,
    firstName = this.firstName,
    streetName = this.streetName,
    streetNumber = this.streetNumber,
    zip = this.zip,
    town = this.town,
    state = this.state,
    countryCode = this.countryCode,
    countryName = this.countryName,
    latitude = this.latitude,
    longitude = this.longitude,
    email = this.email,
    phone = this.phone,
    agreementAccepted = this.agreementAccepted,
)
