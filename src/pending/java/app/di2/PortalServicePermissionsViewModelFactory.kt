/*
 * Supplies a definition that builds the portal service permissions view model from six unqualified
 * scope lookups: the navigator, both sheet state types, the portal config repository, the
 * permissions observer and the device-by-feature use case.
 */
package app.di2

import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import de.telnevio.domain.device_installation_universe.interactor.portal.servicepermissions.PortalServicePermissionsObserver
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler as BottomSheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions.PortalServicePermissionsViewModel
import app.navigation2.ScreenNavigator2
import portalconfig.PortalConfigRepository
import app.sheet.SheetStateHolder

object PortalServicePermissionsViewModelFactory :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PortalServicePermissionsViewModel> {
    /**
     * Arguments are wrapped so that a class reference sits on the line after its parameter name,
     * so keep names and types paired when reordering. p2 is never read, so parameters supplied at
     * the call site have no effect.
     */
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): PortalServicePermissionsViewModel =
        PortalServicePermissionsViewModel(navigator = p1.get(ScreenNavigator2::class, null), sheetStateHolder = p1.get(
            SheetStateHolder::class, null), sheetStateHandler = p1.get(BottomSheetStateHandler::class, null), portalConfigRepository = p1.get(
            PortalConfigRepository::class, null), servicePermissionsObserver = p1.get(PortalServicePermissionsObserver::class, null), observeDevicesForSupportedFeatureUseCase = p1.get(
            ObserveDevicesForSupportedFeatureUseCase::class, null)
        )
}
