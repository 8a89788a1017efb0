/*
 * Extension functions that expose the properties of the registration contact models and the
 * cached-username use case as getter- and setter-style functions. Reads go from
 * PlantRegistrationContacts into its four contact sections. Writes go into the four UI models one
 * field at a time, and each function touches only its own property. No state is kept here: every
 * call reads or assigns the receiver's property directly, so call order matters only in that a
 * later set of the same field replaces an earlier one.
 */
package de.telnevio.installer.features.plant_registration.contacts.viewmodel

import de.telnevio.domain.plant_registration.entity.PlantInstallerContact
import de.telnevio.domain.plant_registration.entity.PlantLocationContact
import de.telnevio.domain.plant_registration.entity.PlantOperatorContact
import de.telnevio.domain.plant_registration.entity.PlantOwnerContact
import de.telnevio.domain.plant_registration.entity.PlantRegistrationContacts
import de.telnevio.domain.savecredential.interactor.GetCachedUsernameUseCase
import de.telnevio.installer.features.plant_registration.contacts.uimodel.InstallerContactUI
import de.telnevio.installer.features.plant_registration.contacts.uimodel.LocationUI
import de.telnevio.installer.features.plant_registration.contacts.uimodel.OperatorContactUI
import de.telnevio.installer.features.plant_registration.contacts.uimodel.OwnerContactUI

/*
 * The accessors in the form PlantRegistrationContactsViewModel calls them (getX()/setX(value), as
 * Java sees the Kotlin properties of the contact models and use cases).
 */

/** The signed-in user's cached name, the key of the stored contacts ("" when none is cached). */
internal fun GetCachedUsernameUseCase.getUsername(): String = username.orEmpty()

/**
 * Each getter returns its section exactly as the property yields it, with no mapping, filtering or
 * null handling of its own.
 */
internal fun PlantRegistrationContacts.getInstallerContact(): PlantInstallerContact = installerContact
internal fun PlantRegistrationContacts.getOwnerContact(): PlantOwnerContact = ownerContact
internal fun PlantRegistrationContacts.getOperatorContact(): PlantOperatorContact = operatorContact
internal fun PlantRegistrationContacts.getLocationContact(): PlantLocationContact = locationContact


/**
 * The setter names repeat across the four UI types (setCompany, setZip and others), so the
 * receiver's static type decides which overload runs. Renaming a property in one UI model
 * therefore means changing only that type's setter.
 */
internal fun InstallerContactUI.setInstallerAccount(value: Boolean) { isInstallerAccount = value }
internal fun InstallerContactUI.setCompany(value: String) { company = value }
internal fun InstallerContactUI.setCountry(value: String) { country = value }
internal fun InstallerContactUI.setCountryCode(value: String) { countryCode = value }
internal fun InstallerContactUI.setCustomerName(value: String) { customerName = value }
internal fun InstallerContactUI.setEmail(value: String) { email = value }
internal fun InstallerContactUI.setFirstName(value: String) { firstName = value }
internal fun InstallerContactUI.setLastName(value: String) { lastName = value }
/**
 * Coordinates are taken and stored as strings without parsing, so text that is not a number
 * reaches the model unchanged. The same holds for email, phone and zip: nothing here trims,
 * validates or formats them.
 */
internal fun InstallerContactUI.setLatitude(value: String) { latitude = value }
internal fun InstallerContactUI.setLongitude(value: String) { longitude = value }
internal fun InstallerContactUI.setMobileNumber(value: String) { mobileNumber = value }
internal fun InstallerContactUI.setPhone(value: String) { phone = value }
internal fun InstallerContactUI.setStreetName(value: String) { streetName = value }
internal fun InstallerContactUI.setStreetNumber(value: String) { streetNumber = value }
internal fun InstallerContactUI.setTaxId(value: String) { taxId = value }
internal fun InstallerContactUI.setTitle(value: String) { title = value }
internal fun InstallerContactUI.setTown(value: String) { town = value }
internal fun InstallerContactUI.setZip(value: String) { zip = value }

/**
 * The owner setters have no mobile number, customer name, tax id or account flag, unlike the
 * installer setters above, so those fields cannot be written on an owner through these functions.
 */
internal fun OwnerContactUI.setCompany(value: String) { company = value }
internal fun OwnerContactUI.setCountry(value: String) { country = value }
internal fun OwnerContactUI.setCountryCode(value: String) { countryCode = value }
internal fun OwnerContactUI.setEmail(value: String) { email = value }
internal fun OwnerContactUI.setFirstName(value: String) { firstName = value }
internal fun OwnerContactUI.setLastName(value: String) { lastName = value }
internal fun OwnerContactUI.setLatitude(value: String) { latitude = value }
internal fun OwnerContactUI.setLongitude(value: String) { longitude = value }
internal fun OwnerContactUI.setPhone(value: String) { phone = value }
internal fun OwnerContactUI.setStreetName(value: String) { streetName = value }
internal fun OwnerContactUI.setStreetNumber(value: String) { streetNumber = value }
internal fun OwnerContactUI.setTitle(value: String) { title = value }
internal fun OwnerContactUI.setTown(value: String) { town = value }
internal fun OwnerContactUI.setZip(value: String) { zip = value }

/**
 * The two flags are assigned independently, and nothing here stops both from being true at once.
 * Any rule that ties them to each other must be kept by the caller.
 */
internal fun OperatorContactUI.setAsInstallerAccount(value: Boolean) { asInstallerAccount = value }
internal fun OperatorContactUI.setAsOwnerAccount(value: Boolean) { asOwnerAccount = value }
internal fun OperatorContactUI.setCompany(value: String) { company = value }
internal fun OperatorContactUI.setCountry(value: String) { country = value }
internal fun OperatorContactUI.setCountryCode(value: String) { countryCode = value }
internal fun OperatorContactUI.setEmail(value: String) { email = value }
internal fun OperatorContactUI.setFirstName(value: String) { firstName = value }
internal fun OperatorContactUI.setLastName(value: String) { lastName = value }
internal fun OperatorContactUI.setLatitude(value: String) { latitude = value }
internal fun OperatorContactUI.setLongitude(value: String) { longitude = value }
internal fun OperatorContactUI.setPhone(value: String) { phone = value }
internal fun OperatorContactUI.setStreetName(value: String) { streetName = value }
internal fun OperatorContactUI.setStreetNumber(value: String) { streetNumber = value }
internal fun OperatorContactUI.setTitle(value: String) { title = value }
internal fun OperatorContactUI.setTown(value: String) { town = value }
internal fun OperatorContactUI.setZip(value: String) { zip = value }

/**
 * Setting asOwnerInfo only stores the flag; it leaves the location's address fields as they are
 * and copies nothing from an owner contact into them.
 */
internal fun LocationUI.setAsOwnerInfo(value: Boolean) { asOwnerInfo = value }
internal fun LocationUI.setCountry(value: String) { country = value }
internal fun LocationUI.setCountryCode(value: String) { countryCode = value }
internal fun LocationUI.setLatitude(value: String) { latitude = value }
internal fun LocationUI.setLongitude(value: String) { longitude = value }
internal fun LocationUI.setStreetName(value: String) { streetName = value }
internal fun LocationUI.setStreetNumber(value: String) { streetNumber = value }
internal fun LocationUI.setTown(value: String) { town = value }
internal fun LocationUI.setZip(value: String) { zip = value }
