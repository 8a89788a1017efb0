/*
 * Immutable plant address and string coordinates for one user, together with the asOwnerInfo flag.
 */
package customer.data

data class CustomerPlantLocation(
    @JvmField val userId: String,
    @JvmField val streetName: String,
    @JvmField val streetNumber: String,
    @JvmField val zip: String,
    @JvmField val town: String,
    @JvmField val state: String,
    @JvmField val countryName: String,
    @JvmField val countryCode: String,
    @JvmField val latitude: String,
    @JvmField val longitude: String,
    @JvmField val asOwnerInfo: Boolean
)
