/*
 * Converts plant-registration contacts between the contacts screen's UI models and the domain
 * entities, with one pair of extension functions for each of the installer, operator, owner and
 * location roles. Each function builds its target with named constructor arguments, copying fields
 * one to one and renaming only where the two sides differ, such as country to countryName. The two
 * functions in a pair mirror each other, so a UI value mapped to the entity and back keeps all its
 * fields. Values pass through without checks or defaults.
 */
package de.telnevio.installer.features.plant_registration.contacts.uimodel.mapper

import de.telnevio.domain.plant_registration.entity.PlantInstallerContact
import de.telnevio.domain.plant_registration.entity.PlantLocationContact
import de.telnevio.domain.plant_registration.entity.PlantOperatorContact
import de.telnevio.domain.plant_registration.entity.PlantOwnerContact
import de.telnevio.installer.features.plant_registration.contacts.uimodel.InstallerContactUI
import de.telnevio.installer.features.plant_registration.contacts.uimodel.LocationUI
import de.telnevio.installer.features.plant_registration.contacts.uimodel.OperatorContactUI
import de.telnevio.installer.features.plant_registration.contacts.uimodel.OwnerContactUI

/**
 * Of the contact roles, only the installer carries a mobile number, and the UI's customerName
 * feeds the entity's customerNumber; mapToInstallerContactUI reads it back the same way.
 */
fun InstallerContactUI.mapToInstallerContact() = PlantInstallerContact(
    userId = userId,
    contactType = this.type,
    isInstallerAccount = this.isInstallerAccount,
    taxId = this.taxId,
    customerNumber = this.customerName,
    title = this.title,
    company = this.company,
    lastName = this.lastName,
    firstName = this.firstName,
    streetName = this.streetName,
    streetNumber = this.streetNumber,
    zip = this.zip,
    town = this.town,
    countryName = this.country,
    countryCode = this.countryCode,
    latitude = this.latitude,
    longitude = this.longitude,
    email = this.email,
    phone = this.phone,
    mobile = this.mobileNumber,
)

/**
 * Inverse of mapToInstallerContact: each entity field returns to the UI field it came from, so an
 * InstallerContactUI survives a round trip unchanged.
 */
fun PlantInstallerContact.mapToInstallerContactUI() = InstallerContactUI(
    userId = this.userId,
    type = this.contactType,
    isInstallerAccount = this.isInstallerAccount,
    taxId = this.taxId,
    customerName = this.customerNumber,
    title = this.title,
    company = this.company,
    lastName = this.lastName,
    firstName = this.firstName,
    streetName = this.streetName,
    streetNumber = this.streetNumber,
    zip = this.zip,
    town = this.town,
    country = this.countryName,
    countryCode = this.countryCode,
    latitude = this.latitude,
    longitude = this.longitude,
    email = this.email,
    phone = this.phone,
    mobileNumber = this.mobile,
)

/**
 * The UI's asInstallerAccount and asOwnerAccount flags become the entity's isInstallerAccount and
 * isOwnerAccount; there is no mobile field here, unlike the installer mapping.
 */
fun OperatorContactUI.mapToOperatorContact() = PlantOperatorContact(
    userId = this.userId,
    contactType = this.type,
    isInstallerAccount = this.asInstallerAccount,
    isOwnerAccount = this.asOwnerAccount,
    title = this.title,
    company = this.company,
    lastName = this.lastName,
    firstName = this.firstName,
    streetName = this.streetName,
    streetNumber = this.streetNumber,
    zip = this.zip,
    town = this.town,
    countryName = this.country,
    countryCode = this.countryCode,
    latitude = this.latitude,
    longitude = this.longitude,
    email = this.email,
    phone = this.phone,
)

/**
 * Mirrors mapToOperatorContact, turning the entity's is-prefixed flags back into the UI's
 * as-prefixed ones.
 */
fun PlantOperatorContact.mapToOperatorContactUI() = OperatorContactUI(
    userId = this.userId,
    type = this.contactType,
    asInstallerAccount = this.isInstallerAccount,
    asOwnerAccount = this.isOwnerAccount,
    title = this.title,
    company = this.company,
    lastName = this.lastName,
    firstName = this.firstName,
    streetName = this.streetName,
    streetNumber = this.streetNumber,
    zip = this.zip,
    town = this.town,
    country = this.countryName,
    countryCode = this.countryCode,
    latitude = this.latitude,
    longitude = this.longitude,
    email = this.email,
    phone = this.phone,
)

/**
 * The owner mapping has no account flags and no mobile field; it copies identity, address,
 * coordinate, email and phone fields only.
 */
fun OwnerContactUI.mapToOwnerContact() = PlantOwnerContact(
    userId = this.userId,
    contactType = this.type,
    title = this.title,
    company = this.company,
    lastName = this.lastName,
    firstName = this.firstName,
    streetName = this.streetName,
    streetNumber = this.streetNumber,
    zip = this.zip,
    town = this.town,
    countryName = this.country,
    countryCode = this.countryCode,
    latitude = this.latitude,
    longitude = this.longitude,
    email = this.email,
    phone = this.phone,
)

/**
 * Inverse of mapToOwnerContact, field for field, with countryName going back to country.
 */
fun PlantOwnerContact.mapToOwnerContactUI() = OwnerContactUI(
    userId = this.userId,
    type = this.contactType,
    title = this.title,
    company = this.company,
    lastName = this.lastName,
    firstName = this.firstName,
    streetName = this.streetName,
    streetNumber = this.streetNumber,
    zip = this.zip,
    town = this.town,
    country = this.countryName,
    countryCode = this.countryCode,
    latitude = this.latitude,
    longitude = this.longitude,
    email = this.email,
    phone = this.phone,
)

/**
 * The second constructor argument is passed positionally as an empty string. Kotlin accepts a
 * positional argument after a named one only in its declared position, so it must stay second. The
 * UI's asOwnerInfo becomes isBasedOnOwnerInfo.
 */
fun LocationUI.mapToLocationContact() = PlantLocationContact(
    userId = this.userId,
    "",
    streetName = this.streetName,
    streetNumber = this.streetNumber,
    zip = this.zip,
    town = this.town,
    countryName = this.country,
    countryCode = this.countryCode,
    isBasedOnOwnerInfo = this.asOwnerInfo,
    latitude = this.latitude,
    longitude = this.longitude,
)

/**
 * LocationUI has no field for the entity's second constructor argument. Mapping an entity to UI
 * and back therefore replaces that value with the empty string that mapToLocationContact passes.
 */
fun PlantLocationContact.mapToLocationContactUI() = LocationUI(
    userId = this.userId,
    asOwnerInfo = this.isBasedOnOwnerInfo,
    streetName = this.streetName,
    streetNumber = this.streetNumber,
    zip = this.zip,
    town = this.town,
    country = this.countryName,
    countryCode = this.countryCode,
    latitude = this.latitude,
    longitude = this.longitude
)
