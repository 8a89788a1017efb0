package de.telnevio.installer.features.device_installation_universe.screen.location.selection.entity

/** The country sheet's events: closed, or a country picked. */
interface CountrySelectionListener {
    fun onHideSheetClick()
    fun onCountrySelected(newCountry: SelectableCountry)
}

/** A country of the sheet's list. */
typealias SelectableCountry = ui.country.Country
