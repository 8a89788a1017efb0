package app.di2

import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler as BottomSheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.BraraTecViewModel
import app.navigation2.ScreenNavigator2
import app.powerselect.ObservePowerSelectConfigurationUseCase
import app.sheet.SheetStateHolder

/**
 * Builds a BraraTecViewModel. It shares the sheet, navigator, device-feature and power
 * select configuration dependencies with NorleToClassViewModelFactory.
 */
object BraraTecViewModelFactory :
    Function2<xn.a_2, un.a_2, BraraTecViewModel> {
    /**
     * The five arguments are named, so their order is free. The second parameter is never read.
     */
    override fun invoke(p1: xn.a_2, p2: un.a_2): BraraTecViewModel =
        BraraTecViewModel(sheetStateHolder = p1.b(SheetStateHolder::class, null),
            sheetStateHandler = p1.b(BottomSheetStateHandler::class, null),
            navigator = p1.b(ScreenNavigator2::class, null),
            observeDevicesForSupportedFeatureUseCase = p1.b(ObserveDevicesForSupportedFeatureUseCase::class, null),
            observePowerSelectConfigurationUseCase = p1.b(ObservePowerSelectConfigurationUseCase::class, null))
}
