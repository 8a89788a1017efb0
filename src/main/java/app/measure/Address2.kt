/*
 * Holds a postal address and joins its parts into one string, placing the caller's delimiter
 * between the street part and the zip code with city.
 */
package app.measure

class Address2(
    name: String,
    plantId: String,
    val city: String,
    val street: String,
    val streetNo: String,
    val zipCode: String
) {
    fun formatAddress(delimiter: String): String = when {
        // Without street and number the delimiter is dropped as well.
        street.isEmpty() && streetNo.isEmpty() -> "$zipCode $city"
        streetNo.isEmpty() -> "$street$delimiter$zipCode $city"
        else -> "$street $streetNo$delimiter$zipCode $city"
    }

    /** formatAddress under the name the plant profile calls. */
    fun format(delimiter: String): String = formatAddress(delimiter)

    companion object {
        val EMPTY = Address2("", "", "", "", "", "")
    }
}
