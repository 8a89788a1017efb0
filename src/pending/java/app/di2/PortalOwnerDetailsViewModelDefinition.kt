/*
 * Builds the system owner details view model for Koin: invoke looks up four dependencies in the
 * given scope by type and passes them by name to the constructor.
 */
package app.di2

import app.dispatch.ActionDispatcher
import app.dispatch.RemoteSourceHolder
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.details.EldeTorSystemOwnerDetailsViewModel
import app.navigation2.ScreenNavigator2 as ScreenNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Same dependencies as the overview view model, minus user management and the current-user use
 * case; RemoteSourceHolder goes in as deviceRepository.
 */
class PortalOwnerDetailsViewModelDefinition : Function2<Scope, ParametersHolder, EldeTorSystemOwnerDetailsViewModel> {
    /**
     * params is never read. Every argument comes from the scope, and if any of the four types is
     * missing, scope.get throws before the constructor runs.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): EldeTorSystemOwnerDetailsViewModel {
        // Arguments are resolved top to bottom, so a missing SheetStateHandler is reported before
        // any later dependency.
        return EldeTorSystemOwnerDetailsViewModel(
            sheetStateHandler = scope.get<SheetStateHandler>(),
            navigator = scope.get<ScreenNavigator>(),
            actionDispatcher = scope.get<ActionDispatcher>(),
            deviceRepository = scope.get<RemoteSourceHolder>(),
        )
    }
}
