/*
 * Holds one customer's contact details, language, advertising consent and postal address as
 * immutable values with value-based equality and copy.
 */
package de.telnevio.sdk.entity

data class ProjectCustomer(
    val companyName: String,
    val title: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val language: String,
    val phoneNumber: String,
    val address: CustomerAddress,
    val isAdvertisingAccepted: Boolean,
) {

    /**
     * Every address part is a non-null string, so all six must be supplied.
     */
    data class CustomerAddress(
       val country: String,
       val federalState: String,
       val city: String,
       val zipCode: String,
       val street: String,
       val streetNo: String
    )
}
