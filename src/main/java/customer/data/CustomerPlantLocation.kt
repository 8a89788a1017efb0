package customer.data

/**
 * Coordinates are kept as strings; asOwnerInfo is a flag carried with the location.
 */
data class CustomerPlantLocation(
    val userId: String,
    val streetName: String,
    val streetNumber: String,
    val zip: String,
    val town: String,
    val state: String,
    val countryName: String,
    val countryCode: String,
    val latitude: String,
    val longitude: String,
    val asOwnerInfo: Boolean
)
