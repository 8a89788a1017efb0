package de.telnevio.domain.current_user.entities.mapper

import de.telnevio.domain.current_user.entities.CurrentInstallerUser
import de.telnevio.domain.provider.TitlesProvider
import de.telnevio.sdk.entity.Stakeholder

/**
 * Builds the API Stakeholder from the stored installer; a missing address leaves every address
 * field null, the tax id and companyName are always sent empty, and the backend assigns the
 * stakeholder id (the stored address has no federal state).
 */
fun CurrentInstallerUser.map(isAdvertisingAccepted: Boolean = false, stakeHolderType: String = "Installer", titleMapper: TitlesProvider) = Stakeholder(
    city = address?.city,
    taxId = "",
    country = address?.country,
    email = email,
    firstName = firstName,
    isAdvertisingAccepted = isAdvertisingAccepted,
    lastName = lastName,
    phoneNumber = address?.phoneNumber,
    stakeholderId = null,
    stakeholderType = stakeHolderType,
    state = null,
    street = address?.street,
    streetNo = address?.streetNo,
    companyName = "",
    title = titleMapper.appToApi(title.orEmpty()),
    zipCode = address?.zipCode
)
