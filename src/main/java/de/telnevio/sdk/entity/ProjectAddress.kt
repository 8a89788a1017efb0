package de.telnevio.sdk.entity

/**
 * Only federalState and streetNo may be null. Every other field must be supplied, and both
 * coordinates are plain Doubles with no range check here. Latitude is declared after longitude, so
 * positional construction must follow that order.
 */
data class ProjectAddress(
    /**
     * Project address country
     */
    val country: String,

    /**
     * The federal state of the system location.
     */
    val federalState: String?,

    /**
     * Project address city
     */
    val city: String,

    /**
     * Project address zip code
     */
    val zipCode: String,

    /**
     * Project address street
     */
    val street: String,

    /**
     * Project address street number
     */
    val streetNo: String?,

    /**
     * Geographic coordinates of the location of the system
     */
    val longitude: Double,

    /**
     * Geographic coordinates of the location of the system
     */
    val latitude: Double,
)
