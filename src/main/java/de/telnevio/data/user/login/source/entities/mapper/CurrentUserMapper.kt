/*
 * Converts user data between three layers: a nullable response becomes a non-null Room row, and
 * that row becomes the domain CurrentInstallerUser.
 */
package de.telnevio.data.user.login.source.entities.mapper

import de.telnevio.data.user.login.source.entities.CurrentUserResponse
import de.telnevio.data.user.login.source.local.database.entities.CurrentUserEntityDB
import de.telnevio.data.user.login.source.local.database.entities.UserAddressEntity
import de.telnevio.domain.current_user.entities.CurrentInstallerUser
import de.telnevio.domain.current_user.entities.UserAddress

/**
 * Every null, including a null address, becomes "", so a response with no userId gets the primary
 * key "". Two such responses would then overwrite each other under the DAO's REPLACE insert.
 */
fun CurrentUserResponse.map(): CurrentUserEntityDB {
    return CurrentUserEntityDB(
        UserAddressEntity(
            address?.city ?: "",
            address?.country ?: "",
            address?.phoneNumber ?: "",
            address?.street ?: "",
            address?.streetNo ?: "",
            address?.zipCode ?: ""
        ),
        culture ?: "",
        email ?: "",
        firstName ?: "",
        lastName ?: "",
        title ?: "",
        userId ?: ""
    )
}

/**
 * Copies each field positionally, so any change to the constructors' parameter order has to be
 * mirrored here.
 */
fun CurrentUserEntityDB.map() = CurrentInstallerUser(
    UserAddress(
        this.address.city,
        this.address.country,
        this.address.phoneNumber,
        this.address.street,
        this.address.streetNo,
        this.address.zipCode
    ),
    this.culture,
    this.email,
    this.firstName,
    this.lastName,
    this.title,
    this.userId
)
