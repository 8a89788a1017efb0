/*
 * Holds a customer's contact and address form data and reports whether the required fields are
 * filled.
 */
package de.telnevio.installer.features.customer.uimodel

import android.util.Patterns.EMAIL_ADDRESS

data class CustomerContactUI(
    var userId: String = "",
    var title: String = "",
    var lastName: String = "",
    var firstName: String = "",
    var streetName: String = "",
    var streetNumber: String = "",
    var zip: String = "",
    var town: String = "",
    var state: String = "",
    var country: String = "",
    var countryCode: String = "",
    var latitude: String = "",
    var longitude: String = "",
    var email: String = "",
    var phone: String = "",
    var agreementAccepted: Boolean = false
) {
    /**
     * True only when the contact and address fields are non-empty, the email matches Android's
     * address pattern, and the agreement is accepted; latitude, longitude and countryCode are
     * never checked.
     */
    fun isFilled(): Boolean = isContactFill() && isAddressFill() && agreementAccepted

    /**
     * Email emptiness is tested before the pattern match, so an empty email returns false without
     * running the matcher.
     */
    private fun isContactFill(): Boolean =
        title.isNotEmpty() &&
        firstName.isNotEmpty() &&
        lastName.isNotEmpty() &&
        firstName.isNotEmpty() &&
        email.isNotEmpty() &&
        phone.isNotEmpty() &&
        EMAIL_ADDRESS.matcher(email).matches()


    /**
     * Only non-emptiness is checked here, so a zip or street number in any format passes.
     */
    fun isAddressFill(): Boolean =
        streetName.isNotEmpty() &&
        streetNumber.isNotEmpty() &&
        zip.isNotEmpty() &&
        town.isNotEmpty() &&
        state.isNotEmpty() &&
        country.isNotEmpty()
}
