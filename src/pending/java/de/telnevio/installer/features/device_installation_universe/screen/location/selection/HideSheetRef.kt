/*
 * Turns a CountrySelectionListener's hideSheet into a no-argument function value; each call
 * forwards directly.
 */
package de.telnevio.installer.features.device_installation_universe.screen.location.selection

import ui.country.CountrySelectionListener

private class HideSheetRef(
    private val listener: CountrySelectionListener
) : () -> Unit {
    override fun invoke() {
        listener.hideSheet()
    }
}
