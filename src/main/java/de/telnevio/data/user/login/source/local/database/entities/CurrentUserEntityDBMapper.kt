/*
 * JvmName sets the Java facade class name. This maps the SDK CurrentUser to a Room row field by
 * field, with no empty-string defaults.
 */
@file:JvmName("CurrentUserEntityDBKt")

package de.telnevio.data.user.login.source.local.database.entities

import de.telnevio.sdk.entity.CurrentUser

fun CurrentUser.map() = CurrentUserEntityDB(
    UserAddressEntity(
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
