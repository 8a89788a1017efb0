/*
 * Mutable customer contact and address fields, defaulting to empty strings and an unaccepted
 * agreement, with a check for a complete address.
 */
package app.ui.model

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
){
    fun isComplete() :Boolean {
        // Only the six address fields are checked; empty names, email, phone or coordinates still
        // pass.
        return streetName.isNotEmpty() && streetNumber.isNotEmpty() && zip.isNotEmpty()
                && town.isNotEmpty() && state.isNotEmpty() && country.isNotEmpty()
    }
}
