/*
 * Project address that toSdk maps field by field onto the SDK ProjectAddress, with no validation
 * or conversion.
 */
package de.telnevio.domain.customer.entity

import de.telnevio.sdk.entity.ProjectAddress

data class PlanningProjectAddress(
    val country: String,
    val federalState: String?,
    val city: String,
    val zipCode: String,
    val street: String,
    val streetNo: String?,
    val longitude: Double,
    val latitude: Double,
) {
    fun toSdk(): ProjectAddress =
        ProjectAddress(
            country = country,
            federalState = federalState,
            city = city,
            zipCode = zipCode,
            street = street,
            streetNo = streetNo,
            longitude = longitude,
            latitude = latitude,
        )
}
