package de.telnevio.domain.current_user.entities.mapper

import de.telnevio.domain.current_user.entities.CurrentInstallerUser
import de.telnevio.domain.provider.TitlesProvider
import de.telnevio.sdk.entity.Stakeholder

/**
 * Builds the API Stakeholder from the stored installer; a missing address leaves every address
 * field null, and salesPartnerId and companyName are always sent empty.
 */
fun CurrentInstallerUser.map(isAdvertisingAccepted: Boolean = false, stakeHolderType: String = "Installer", titleMapper: TitlesProvider) = Stakeholder(
    city = address?.city,
    link = "test",
    country = address?.country,
    email = email,
    firstName = firstName,
    advertisingAccepted = isAdvertisingAccepted,
    lastName = lastName,
    phoneNo = address?.phoneNumber,
    salesPartnerId = "",
    stakeholderType = stakeHolderType,
    region = address?.country,
    street = address?.street,
    streetNo = address?.streetNo,
    companyName = "",
    title = titleMapper.appToApi(title),
    zipCode = address?.zipCode
)
