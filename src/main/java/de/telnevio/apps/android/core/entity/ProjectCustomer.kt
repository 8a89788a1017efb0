/*
 * Immutable customer record with contact details, language, an advertising flag and a nested
 * address; data class equality compares every field, the address included.
 */
package de.telnevio.apps.android.core.entity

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
     * Unlike ProjectAddress, every field here is non-null and there are no coordinates.
     */
    data class CustomerAddress(
        val country: String,
        val federalState: String,
        val city: String,
        val zipCode: String,
        val street: String,
        val streetNo: String,
    )
}
