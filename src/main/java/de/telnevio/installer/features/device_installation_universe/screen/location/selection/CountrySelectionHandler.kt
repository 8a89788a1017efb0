/*
 * Routes the country sheet's callbacks into the fragment's view model. Either callback hides the
 * sheet, and picking a country also stores it as the current country in the selected-country
 * state.
 */
package de.telnevio.installer.features.device_installation_universe.screen.location.selection

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.location.selection.entity.CountrySelectionListener
import de.telnevio.installer.features.device_installation_universe.screen.location.selection.entity.SelectableCountry
import kotlinx.coroutines.flow.update

class CountrySelectionHandler(val fragment: LocationSelectionFragment) :
    CountrySelectionListener {
    override fun onHideSheetClick() {
        fragment.viewModel.bottomSheetState.setLegacySheetState(SheetState.Hidden)
    }

    override fun onCountrySelected(newCountry: SelectableCountry) {
        with(fragment.viewModel) {
            bottomSheetState.setLegacySheetState(SheetState.Hidden)
            // update reapplies the lambda until its compare-and-set succeeds, so a concurrent
            // write to selectedCountry is not lost.
            selectedCountry.update { it.withCurrentCountry(newCountry) }
        }
    }
}
