/*
 * Holds the state for choosing the installation's country. A sheet-state stream, filtered from the
 * shared sheet handler, is combined with the selected-country state into the one UI state the
 * screen observes. On creation it reads the stored location once and preselects that location's
 * country. Confirming writes the selection through the repository and then navigates back. The
 * country list is built from the platform's ISO codes and sorted each time a state is created.
 */
package de.telnevio.installer.features.device_installation_universe.screen.location.selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import repository.InstallationLocationRepository
import repository.InstallationLocationRepository as CountryRepository
import app.installation.InstallationLocationSource.BySmartphone
import app.installation.InstallationLocationSource.ByUser
import app.installation.InstallationLocationSource.Failure as LocationFailure
import app.installation.InstallationLocationSource.NotSet as LocationNotSet
import app.navigation2.ScreenNavigator2
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.country.Country
import ui.location.CandidateComparator
import ui.location.LocationSelectionContentState
import ui.location.LocationSelectionUiState
import java.util.Locale

class LocationSelectionViewModel(
    @JvmField val installationRepository: ScreenNavigator2,
    @JvmField val bottomSheetState: SheetStateHandler,
    private val locationRepository: InstallationLocationRepository,
    private val countryRepository: CountryRepository
) : ViewModel() {

    // Only screen-scoped sheet states are passed on; every other state counts as hidden.
    private val sheetState: Flow<SheetState.Base> = flow<SheetState.Base> {
        bottomSheetState.legacyState.collect { sheetState ->
            if (sheetState !is SheetState.Scoped) {
                emit(SheetState.Hidden)
                return@collect
            }
            emit(sheetState)
        }
    }

    /**
     * Starts with no country selected; init may fill in currentCountry later, while the available
     * list stays as built here.
     */
    val selectedCountry = MutableStateFlow(
        LocationSelectionContentState(currentCountry = null, availableCountries = getSortedCountries())
    )

    /**
     * combine emits only after both sources have emitted once, and until then subscribers see the
     * initial value below.
     */
    val uiState = sheetState.combine(
        flow = selectedCountry
    ) { sheetState, currentCountry ->
        LocationSelectionUiState(
            sheetState = sheetState,
            contentState = currentCountry
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = LocationSelectionUiState(
            sheetState = SheetState.Hidden,
            contentState = LocationSelectionContentState(currentCountry = null, availableCountries = getSortedCountries())
        )
    )

    init {
        viewModelScope.launch {
            // Only the first emitted location is read, so later changes to the stored location do
            // not update the selection.
            val location = locationRepository.locationState.first()
            // Failure and NotSet yield null, which ends the coroutine and leaves no country
            // selected.
            val countryCode = when (location) {
                is BySmartphone -> location.location.countryCode
                is ByUser -> location.countryCode
                is LocationFailure,
                is LocationNotSet -> null
            } ?: return@launch

            selectedCountry.update {
                // The name is the country's display name in the default locale; for example, code
                // "DE" gives "Germany" under an English locale.
                it.copy(currentCountry = Country(countryCode, Locale("", countryCode).displayCountry))
            }
        }
    }

    /** Confirm: the chosen country becomes the installation's location (as the user's), then back to where the screen was opened. */
    fun onConfirmClick() {
        // With no country selected nothing is saved, but the screen still navigates back.
        selectedCountry.value.currentCountry?.let { countryRepository.setLocation(it.code, it.name) }
        installationRepository.navigateBack()
    }

    companion object {
        /**
         * Maps every two-letter ISO country code from the platform to a Country named in the
         * default locale. The sorted set orders them by CandidateComparator and drops any entries
         * it ranks as equal.
         */
        private fun getSortedCountries() = Locale.getISOCountries()
            .map {
                Country(
                    code = it,
                    displayName = Locale("", it).displayCountry
                )
            }
            .toSortedSet(CandidateComparator())
    }
}
