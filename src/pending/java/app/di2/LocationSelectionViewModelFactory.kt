/*
 * Builds a LocationSelectionViewModel for Koin by resolving a navigator, a sheet state handler, a
 * bottom sheet state source and a country repository from the given scope.
 */
package app.di2

import app.navigation2.ScreenNavigator2
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.location.selection.LocationSelectionViewModel
import location.BottomSheetStateSource
import location.CountryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as KoinScope

class LocationSelectionViewModelFactory : Function2<KoinScope, ParametersHolder, LocationSelectionViewModel> {
    override fun invoke(koinScope: KoinScope, parameters: ParametersHolder): LocationSelectionViewModel {
        // All four lookups use a null qualifier and ignore the passed parameters. Their order must
        // follow the view model constructor, so a new dependency needs a lookup in the matching
        // position.
        return LocationSelectionViewModel(
            koinScope.get<ScreenNavigator2>(ScreenNavigator2::class, null),
                koinScope.get<SheetStateHandler>(SheetStateHandler::class, null),
                koinScope.get<BottomSheetStateSource>(BottomSheetStateSource::class, null),
                koinScope.get<CountryRepository>(CountryRepository::class, null)
        )
    }
}
