/*
 * Holds a planning project's customer data with a nested address. It overrides hashing and text
 * output so that both include fixed values for fields the constructor does not take; equality
 * stays the generated one over the seven constructor properties.
 */
package app.model

data class PlanningProjectCustomer(
    val title: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val language: String,
    val phoneNumber: String,
    val address: PlanningCustomerAddress
) {
    // The company name is always empty and advertising is always accepted.
    override fun hashCode(): Int {
        // Combines the fields in declaration order with the usual multiply-by-31 scheme, so
        // swapping two field values generally changes the hash.
        var result = title.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + address.hashCode()
        // The trailing constant term is identical for every instance, so equal customers still
        // produce equal hashes.
        return 31 * result + true.hashCode()
    }

    override fun toString(): String {
        return "PlanningProjectCustomer(companyName=, title=$title, firstName=$firstName, lastName=$lastName" +
            ", email=$email, language=$language, phoneNumber=$phoneNumber, address=$address" +
            ", isAdvertisingAccepted=true)"
    }

    /**
     * A plain value type whose generated equality and hash feed into the customer's own hash
     * through address.
     */
    data class PlanningCustomerAddress(
        val country: String,
        val federalState: String,
        val city: String,
        val zipCode: String,
        val street: String,
        val streetNo: String
    )
}
