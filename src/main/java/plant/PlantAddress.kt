package plant

/**
 * Address and coordinates of a plant. The elevation is not provided and always stays null.
 */
data class PlantAddress(
        val latitude: Double,
        val longitude: Double,
        val city: String?,
        val countryCode: String?,
        val federalState: String?,
        val zipCode: String?,
        val street: String?,
        val streetNumber: String?,
        val elevation: Double? = null
)
