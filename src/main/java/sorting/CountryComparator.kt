package sorting

import country.Country

/**
 * The order of the grid connection rule screen's countries: all countries
 * first, then by name, then by code.
 */
class CountryComparator : Comparator<Country> {
    override fun compare(first: Country, second: Country): Int = compareValuesBy(
        first, second,
        { it !is Country.AllCountries },
        { (it as? Country.NamedCountry)?.countryName.orEmpty() },
        { it.countryCode },
    )
}
