/*
 * Gives a country's code as the key for each lazy list row.
 */
package app.norvatro

import country.Country

class RadioItemKeySelector : (Country) -> Any {
    override fun invoke(country: Country): Any {
        return country.countryCode
    }
}
