/*
 * Converts the four kinds of plant registration contact between their local database entity form
 * and their domain form, with one `map()` extension function for each direction. Kotlin picks the
 * overload from the receiver type. Each function builds its target with named arguments, so the
 * order of the arguments does not need to match the constructor. The entity side calls the contact
 * type `type` and the domain side calls it `contactType`; other renames are noted at each pair. No
 * function checks or changes a value, so nullability and defaults come only from the entity and
 * domain classes.
 */
package de.telnevio.data.plant_registration.source.local.mapper

import de.telnevio.data.plant_registration.source.local.entities.PlantInstallerContactEntityDB
import de.telnevio.data.plant_registration.source.local.entities.PlantLocationContactEntityDB
import de.telnevio.data.plant_registration.source.local.entities.PlantOperatorContactEntityDB
import de.telnevio.data.plant_registration.source.local.entities.PlantOwnerContactEntityDB
import de.telnevio.domain.plant_registration.entity.PlantInstallerContact
import de.telnevio.domain.plant_registration.entity.PlantLocationContact
import de.telnevio.domain.plant_registration.entity.PlantOperatorContact
import de.telnevio.domain.plant_registration.entity.PlantOwnerContact

/**
 * Besides the shared name and address fields, an installer carries isInstallerAccount, taxId and
 * customerNumber, and the stored mobileNumber becomes the domain mobile.
 */
fun PlantInstallerContactEntityDB.map(): PlantInstallerContact {
    return PlantInstallerContact(
        userId = userId,
        contactType = type,
        isInstallerAccount = isInstallerAccount,
        taxId = taxId,
        customerNumber = customerNumber,
        title = title,
        company = company,
        lastName = lastName,
        firstName = firstName,
        streetName = streetName,
        streetNumber = streetNumber,
        zip = zip,
        town = town,
        countryName = countryName,
        countryCode = countryCode,
        latitude = latitude,
        longitude = longitude,
        email = email,
        phone = phone,
        mobile = mobileNumber
    )
}

/**
 * This is the reverse of the function above: mobile goes back into mobileNumber and contactType
 * into type. A field added to one side must be added in both functions to survive a save and a
 * reload.
 */
fun PlantInstallerContact.map(): PlantInstallerContactEntityDB {
    return PlantInstallerContactEntityDB(
        userId = userId,
        type = contactType,
        isInstallerAccount = isInstallerAccount,
        taxId = taxId,
        customerNumber = customerNumber,
        title = title,
        company = company,
        lastName = lastName,
        firstName = firstName,
        streetName = streetName,
        streetNumber = streetNumber,
        zip = zip,
        town = town,
        countryName = countryName,
        countryCode = countryCode,
        latitude = latitude,
        longitude = longitude,
        phone = phone,
        mobileNumber = mobile,
        email = email
    )
}


/**
 * An owner contact has no account flags and no mobile number, so only the single phone field
 * carries a phone value across.
 */
fun PlantOwnerContactEntityDB.map(): PlantOwnerContact {
    return PlantOwnerContact(
        userId = userId,
        contactType = type,
        title = title,
        company = company,
        lastName = lastName,
        firstName = firstName,
        streetName = streetName,
        streetNumber = streetNumber,
        zip = zip,
        town = town,
        latitude = latitude,
        longitude = longitude,
        countryName = countryName,
        countryCode = countryCode,
        email = email,
        phone = phone
    )
}

/**
 * Latitude and longitude are listed in swapped order here, which does no harm because they are
 * passed by name.
 */
fun PlantOwnerContact.map(): PlantOwnerContactEntityDB {
    return PlantOwnerContactEntityDB(
        userId = userId,
        type = contactType,
        title = title,
        company = company,
        lastName = lastName,
        firstName = firstName,
        streetName = streetName,
        streetNumber = streetNumber,
        zip = zip,
        town = town,
        countryName = countryName,
        countryCode = countryCode,
        longitude = longitude,
        latitude = latitude,
        phone = phone,
        email = email
    )
}

/**
 * An operator carries both isOwnerAccount and isInstallerAccount, and each flag is passed straight
 * through under the same name.
 */
fun PlantOperatorContactEntityDB.map(): PlantOperatorContact {
    return PlantOperatorContact(
        userId = userId,
        contactType = type,
        isOwnerAccount = isOwnerAccount,
        isInstallerAccount = isInstallerAccount,
        title = title,
        company = company,
        lastName = lastName,
        firstName = firstName,
        streetName = streetName,
        streetNumber = streetNumber,
        zip = zip,
        town = town,
        countryName = countryName,
        countryCode = countryCode,
        latitude = latitude,
        longitude = longitude,
        email = email,
        phone = phone
    )
}


/**
 * Title sits among the account flags in this list, which has no effect because every argument is
 * named.
 */
fun PlantOperatorContact.map(): PlantOperatorContactEntityDB {
    return PlantOperatorContactEntityDB(
        userId = userId,
        type = contactType,
        title = title,
        isOwnerAccount = isOwnerAccount,
        isInstallerAccount = isInstallerAccount,
        company = company,
        lastName = lastName,
        firstName = firstName,
        streetName = streetName,
        streetNumber = streetNumber,
        zip = zip,
        town = town,
        countryName = countryName,
        countryCode = countryCode,
        latitude = latitude,
        longitude = longitude,
        email = email,
        phone = phone
    )
}

/**
 * A location contact holds only an address and coordinates. The stored isBaseOwnerInfo flag is
 * exposed under the domain name isBasedOnOwnerInfo.
 */
fun PlantLocationContactEntityDB.map(): PlantLocationContact {
    return PlantLocationContact(
        userId = userId,
        contactType = type,
        streetName = streetName,
        streetNumber = streetNumber,
        zip = zip,
        town = town,
        isBasedOnOwnerInfo = isBaseOwnerInfo,
        countryName = countryName,
        countryCode = countryCode,
        latitude = latitude,
        longitude = longitude
    )
}

/**
 * Storing reverses the rename and writes isBasedOnOwnerInfo back into isBaseOwnerInfo.
 */
fun PlantLocationContact.map(): PlantLocationContactEntityDB {
    return PlantLocationContactEntityDB(
        userId = userId,
        type = contactType,
        streetName = streetName,
        streetNumber = streetNumber,
        zip = zip,
        town = town,
        isBaseOwnerInfo = isBasedOnOwnerInfo,
        countryName = countryName,
        countryCode = countryCode,
        latitude = latitude,
        longitude = longitude
    )
}
