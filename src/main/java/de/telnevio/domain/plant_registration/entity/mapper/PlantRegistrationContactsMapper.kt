/*
 * Turns the stored registration contacts and product devices into the SDK entities sent for plant
 * registration. Installer, owner and operator each become a Stakeholder, with titles converted
 * through the TitlesProvider's appToApi and state always empty. The location contact becomes a
 * PlantAddress, and each product device becomes a Device. All of these are top-level extension
 * functions with no shared state, so they can be called in any order.
 */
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
 * Only the installer keeps phone and tax ID; the city takes the contact's town (the contacts have
 * no federal state), advertising is not accepted,
 * and the backend assigns the stakeholder id.
 */
fun PlantInstallerContact.map(titleMapper: TitlesProvider) =
    Stakeholder(
        city = town,
        companyName = company,
        country = countryCode,
        email = email,
        firstName = firstName,
        isAdvertisingAccepted = false,
        lastName = lastName,
        phoneNumber = phone,
        stakeholderId = null,
        stakeholderType = contactType,
        state = "",
        street = streetName,
        streetNo = streetNumber,
        taxId = taxId,
        title = titleMapper.appToApi(title),
        zipCode = zip
    )

/**
 * The override goes to a copy: this contact keeps its own type (the owner is mapped again as owner).
 */
fun PlantOwnerContact.map(stakeHolderType: String = "", titleMapper: TitlesProvider): Stakeholder {
    // A non-empty type overrides the contact's stored type
    if (stakeHolderType.isNotEmpty()) {
        // The recursive call uses the default empty type, so it lands in the plain branch below
        // and the override is applied exactly once; the result is the owner's name and address
        // with stakeholderType set to the passed value.
        return copy(contactType = stakeHolderType).map(titleMapper = titleMapper)
    }
    // This branch runs when no override is given, or on the recursive call after the copy has put
    // the override into contactType.
    return Stakeholder(
        city = town,
        companyName = company,
        country = countryCode,
        email = email,
        firstName = firstName,
        isAdvertisingAccepted = false,
        lastName = lastName,
        phoneNumber = "",
        stakeholderId = null,
        stakeholderType = contactType,
        state = "",
        street = streetName,
        streetNo = streetNumber,
        taxId = "",
        title = titleMapper.appToApi(title),
        zipCode = zip
    )
}

/**
 * This uses the same field layout as the owner mapping, but there is no override parameter, so the
 * operator's stored contactType always becomes the stakeholder type.
 */
fun PlantOperatorContact.map(titleMapper: TitlesProvider) =
    Stakeholder(
        city = town,
        companyName = company,
        country = countryCode,
        email = email,
        firstName = firstName,
        isAdvertisingAccepted = false,
        lastName = lastName,
        phoneNumber = "",
        stakeholderId = null,
        stakeholderType = contactType,
        state = "",
        street = streetName,
        streetNo = streetNumber,
        taxId = "",
        title = titleMapper.appToApi(title),
        zipCode = zip
    )

/**
 * Only address fields and latitude/longitude reach the PlantAddress; the location contact's other
 * data is not carried over, and state is left empty.
 */
fun PlantLocationContact.map() =
    PlantAddress(
        city = town,
        country = countryCode,
        latitude = latitude,
        longitude = longitude,
        state = "",
        street = streetName,
        streetNo = streetNumber,
        zipCode = zip
    )

/**
 * ProductBundle is built with positional arguments and a fixed true in the middle, so reordering
 * its constructor parameters would misplace confirmationId and productBundleId without a compile
 * error.
 */
fun PlantProductDevice.map() =
    Device(
        productBundle = ProductBundle(confirmationId, true, productBundleId),
        productId = productId,
        serial = productSerialNumber
    )
