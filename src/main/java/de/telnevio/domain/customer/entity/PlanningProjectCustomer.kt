/*
 * Holds a planning customer and its nested address as immutable values, and converts both into the
 * SDK's ProjectCustomer: the address is converted first and passed into the outer constructor
 * call.
 */
package de.telnevio.domain.customer.entity

import de.telnevio.sdk.entity.ProjectCustomer

data class PlanningProjectCustomer(
        val companyName: String,
        val title: String,
        val firstName: String,
        val lastName: String,
        val email: String,
        val language: String,
        val phoneNumber: String,
        val address: PlanningCustomerAddress,
        val isAdvertisingAccepted: Boolean) {
    /**
     * Arguments are passed by position, so most are same-typed Strings and a reordering of either
     * constructor would compile silently but swap values.
     */
    fun toSdk() = ProjectCustomer(companyName, title, firstName, lastName, email, language, phoneNumber, address.toSdk(), isAdvertisingAccepted)

    data class PlanningCustomerAddress(
            val country: String,
            val federalState: String,
            val city: String,
            val zipCode: String,
            val street: String,
            val streetNo: String) {
        fun toSdk() = ProjectCustomer.CustomerAddress(country, federalState, city, zipCode, street, streetNo)
    }
}
