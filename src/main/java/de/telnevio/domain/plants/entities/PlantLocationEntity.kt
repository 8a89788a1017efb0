/*
 * Holds a plant's postal address and formats it on one line or two, dropping the street part when
 * street and number are both empty.
 */
package de.telnevio.domain.plants.entities

class PlantLocationEntity(

    val name: String,
    val plantId: String,
    val city: String,
    val street: String,
    val streetNo: String,
    val zipCode: String
) {
    companion object {
        val NO_DATA = PlantLocationEntity("", "", "", "", "", "")
    }

    val oneLineAddress get() = fullAddress(", ")
    fun getTwoLinesAddress() = fullAddress("\n")

    /**
     * For example, street "A", number "5", zip "111" and city "B" with ", " give "A 5, 111 B";
     * with no street or number the result is "111 B".
     */
    private fun fullAddress(delimiter: String): String =
        if (street.isEmpty() && streetNo.isEmpty()) "$zipCode $city" else "$street $streetNo$delimiter$zipCode $city"
}
