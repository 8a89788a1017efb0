package ui.location

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.location.selection.entity.SelectableCountry
import ui.country.Country
import java.util.SortedSet

/** The countries to choose from and the one chosen (none yet while null). */
data class LocationSelectionContentState(val currentCountry: Country?, val availableCountries: SortedSet<Country>) {
    fun withCurrentCountry(country: SelectableCountry) = copy(currentCountry = country)
}

/** The location selection: its country sheet (hidden or open) and its content. */
data class LocationSelectionUiState(val sheetState: SheetState.Base, val contentState: LocationSelectionContentState)
