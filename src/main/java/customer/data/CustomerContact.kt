package customer.data

/**
 * All address and coordinate fields are strings; latitude and longitude are not parsed here.
 */
data class CustomerContact(
    val userId: String,
    val title: String,
    val lastName: String,
    val firstName: String,
    val streetName: String,
    val streetNumber: String,
    val zip: String,
    val town: String,
    val state: String,
    val countryName: String,
    val countryCode: String,
    val latitude: String,
    val longitude: String,
    val email: String,
    val phone: String,
    val agreementAccepted: Boolean
)
