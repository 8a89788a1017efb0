/*
 * Koin definition that assembles the system owner overview view model from six collaborators, each
 * resolved from the scope. The call parameters are not read. Each lookup fails if its type is not
 * registered.
 */
package app.di2

import app.dispatch.ActionDispatcher
import app.dispatch.RemoteSourceHolder
import de.telnevio.domain.current_user.interactors.GetCurrentUserUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.overview.EldeTorSystemOwnerOverviewViewModel
import app.navigation2.ScreenNavigator2 as ScreenNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usermanagement.UserManagementService

class PortalOwnerOverviewViewModelDefinition : Function2<Scope, ParametersHolder, EldeTorSystemOwnerOverviewViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): EldeTorSystemOwnerOverviewViewModel {
        // Whether the SheetStateHandler is shared or new depends on how that type is registered.
        // The RemoteSourceHolder resolved here is passed in as the deviceRepository argument.
        return EldeTorSystemOwnerOverviewViewModel(
            sheetStateHandler = scope.get<SheetStateHandler>(),
            navigator = scope.get<ScreenNavigator>(),
            usermanagement = scope.get<UserManagementService>(),
            actionDispatcher = scope.get<ActionDispatcher>(),
            deviceRepository = scope.get<RemoteSourceHolder>(),
            getCurrentUserUseCase = scope.get<GetCurrentUserUseCase>(),
        )
    }
}
