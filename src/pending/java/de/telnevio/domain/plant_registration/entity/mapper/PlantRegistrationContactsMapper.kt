package de.telnevio.domain.plant_registration.entity.mapper

import de.telnevio.domain.plant_registration.entity.PlantInstallerContact
import de.telnevio.domain.plant_registration.entity.PlantLocationContact
import de.telnevio.domain.plant_registration.entity.PlantOperatorContact
import de.telnevio.domain.plant_registration.entity.PlantOwnerContact
import de.telnevio.domain.plant_registration.entity.PlantProductDevice
import de.telnevio.domain.provider.TitlesProvider
import de.telnevio.sdk.entity.Device
import de.telnevio.sdk.entity.PlantAddress
import de.telnevio.sdk.entity.ProductBundle
import de.telnevio.sdk.entity.Stakeholder

/**
 * Only the installer keeps phone and tax ID; city and town both take the contact's town, and
 * masking is always off.
 */
fun PlantInstallerContact.map(titleMapper: TitlesProvider) =
    Stakeholder(
        city = town,
        companyName = company,
        countryCode = countryCode,
        emailAddress = email,
        firstName = firstName,
        isMasked = false,
        lastName = lastName,
        mobileNumber = phone,
        tacNoWhenPrivateAsString = "",
        stakeHolderType = contactType,
        town = town,
        street = streetName,
        streetNumber = streetNumber,
        taxId = taxId,
        title = titleMapper.appToApi(title),
        zipCode = zip
    )

/**
 * Assigning the override mutates this contact, so the new type stays on it after mapping.
 */
fun PlantOwnerContact.map(stakeHolderType: String = "", titleMapper: TitlesProvider): Stakeholder {
    // A non-empty type overrides the contact's stored type
    if (stakeHolderType.isNotEmpty()) {
        contactType = stakeHolderType
    }
    // Owner mapping always sends an empty mobile number and tax ID, whatever the contact holds.
    return Stakeholder(
        city = town,
        companyName = company,
        countryCode = countryCode,
        emailAddress = email,
        firstName = firstName,
        isMasked = false,
        lastName = lastName,
        mobileNumber = "",
        tacNoWhenPrivateAsString = "",
        stakeHolderType = contactType,
        town = town,
        street = streetName,
        streetNumber = streetNumber,
        taxId = "",
        title = titleMapper.appToApi(title),
        zipCode = zip
    )
}

/**
 * Same shape as the owner mapping, with phone and tax ID left empty and no type override.
 */
fun PlantOperatorContact.map(titleMapper: TitlesProvider) =
    Stakeholder(
        city = town,
        companyName = company,
        countryCode = countryCode,
        emailAddress = email,
        firstName = firstName,
        isMasked = false,
        lastName = lastName,
        mobileNumber = "",
        tacNoWhenPrivateAsString = "",
        stakeHolderType = contactType,
        town = town,
        street = streetName,
        streetNumber = streetNumber,
        taxId = "",
        title = titleMapper.appToApi(title),
        zipCode = zip
    )

/**
 * Country takes the country code; city and town both take the town.
 */
fun PlantLocationContact.map() =
    PlantAddress(
        city = town,
        country = countryCode,
        latitude = latitude,
        longitude = longitude,
        town = town,
        street = streetName,
        streetNumber = streetNumber,
        zipCode = zip
    )

/**
 * The bundle flag is always true here.
 */
fun PlantProductDevice.map() =
    Device(
        productBundle = ProductBundle(confirmationId, true, productBundleId),
        productId = productId,
        productSerialNumber = productSerialNumber
    )
