/*
 * Immutable contact record holding a customer's name, postal address, coordinates, email, phone
 * and agreement acceptance.
 */
package customer.data

data class CustomerContact(
    @JvmField val userId: String,
    @JvmField val title: String,
    @JvmField val lastName: String,
    @JvmField val firstName: String,
    @JvmField val streetName: String,
    @JvmField val streetNumber: String,
    @JvmField val zip: String,
    @JvmField val town: String,
    @JvmField val state: String,
    @JvmField val countryName: String,
    @JvmField val countryCode: String,
    @JvmField val latitude: String,
    @JvmField val longitude: String,
    @JvmField val email: String,
    @JvmField val phone: String,
    @JvmField val agreementAccepted: Boolean
)
