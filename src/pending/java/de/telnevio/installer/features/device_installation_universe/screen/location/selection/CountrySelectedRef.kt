/*
 * Adapts a CountrySelectionListener to a one-argument function; each invocation passes the given
 * country to selectCountry.
 */
package de.telnevio.installer.features.device_installation_universe.screen.location.selection

import ui.country.Country
import ui.country.CountrySelectionListener

private class CountrySelectedRef(private val listener: CountrySelectionListener) :
    (Country) -> Unit {

    override fun invoke(country: Country) {
        listener.selectCountry(country)
    }
}
