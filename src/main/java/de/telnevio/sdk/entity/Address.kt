package de.telnevio.sdk.entity

/**
 * Installation address of the PV plant
 */
data class Address(
    val city: String,
    val country: String,
    /** Phone number in international representation with "+" and country code.
     * E.g. ("+49" + Vorwahl + Telefonummer) */
    val phoneNumber: String,
    val street: String,
    /** The house number e.g. 40b */
    val streetNo: String,
    /** A numeric or alphanumeric string. Please check the country specific requirements */
    val zipCode: String
) {
    companion object {
        /**
         * Placeholder for a missing address, with every field an empty string. Because Address is
         * a data class, any address whose six fields are all empty compares equal to it.
         */
        val NO_ADDRESS: Address = Address("", "", "", "", "", "")
    }
}
