/*
 * Immutable location with coordinates as doubles; federal state and street number may be null,
 * every other field is required.
 */
package de.telnevio.apps.android.core.entity

data class ProjectAddress(
    val country: String,
    val federalState: String?,
    val city: String,
    val zipCode: String,
    val street: String,
    val streetNo: String?,

    val longitude: Double,
    val latitude: Double,
)
