/*
 * Models a country choice as either one named country or the single all-countries option, whose
 * code is the ALL constant.
 */
package country

public sealed class Country {
    public abstract val countryCode: String

    public data class NamedCountry(
        override val countryCode: String,
        val countryName: String,
    ) : Country() {
        /**
         * Prints as Country(...) rather than the data class default NamedCountry(...).
         */
        override fun toString(): String =
            "Country(countryCode=$countryCode, countryName=$countryName)"
    }

    public data object AllCountries : Country() {
        override val countryCode: String = ALL_CODE
        const val ALL_CODE = "ALL"
    }
}
