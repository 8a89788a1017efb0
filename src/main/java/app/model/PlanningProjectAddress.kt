package app.model

/**
 * Only federalState and streetNo may be null, and coordinates are Doubles, unlike the string
 * coordinates in the customer entities.
 */
data class PlanningProjectAddress(
    val country: String,
    val federalState: String?,
    val city: String,
    val zipCode: String,
    val street: String,
    val streetNo: String?,
    val longitude: Double,
    val latitude: Double
)
