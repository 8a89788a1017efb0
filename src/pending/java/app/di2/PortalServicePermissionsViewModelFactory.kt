package app.di2

import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import de.telnevio.domain.device_installation_universe.interactor.portal.servicepermissions.PortalServicePermissionsObserver
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler as BottomSheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions.PortalServicePermissionsViewModel
import app.navigation2.ScreenNavigator2
import portalconfig.PortalConfigRepository
import app.sheet.SheetStateHolder

/**
 * Builds a PortalServicePermissionsViewModel. The sheet handler is requested through the
 * BottomSheetStateHandler alias.
 */
object PortalServicePermissionsViewModelFactory :
    Function2<xn.a_2, un.a_2, PortalServicePermissionsViewModel> {
    /**
     * The six named arguments wrap across lines, with some class references on the line after
     * their argument name. The observer is passed as servicePermissionsObserver, not under its
     * type name.
     */
    override fun invoke(p1: xn.a_2, p2: un.a_2): PortalServicePermissionsViewModel =
        PortalServicePermissionsViewModel(navigator = p1.b(ScreenNavigator2::class, null), sheetStateHolder = p1.b(
            SheetStateHolder::class, null), sheetStateHandler = p1.b(BottomSheetStateHandler::class, null), portalConfigRepository = p1.b(
            PortalConfigRepository::class, null), servicePermissionsObserver = p1.b(PortalServicePermissionsObserver::class, null), observeDevicesForSupportedFeatureUseCase = p1.b(
            ObserveDevicesForSupportedFeatureUseCase::class, null)
        )
}
