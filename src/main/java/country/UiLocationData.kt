/*
 * Pairs the selected country, which may be null, with the mutable list of countries to offer.
 */
package country

public data class UiLocationData(
    val currentCountry: Country?,
    val availableCountries: MutableList<Country>,
)
