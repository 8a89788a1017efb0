package app.di2

import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler as BottomSheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.NorleToClassViewModel
import app.holder2.ConfigHolder
import app.navigation2.ScreenNavigator2
import app.powerselect.ObservePowerSelectConfigurationUseCase
import app.powerselect.ObservePowerSelectOptionsUseCase
import app.powerselect.PowerSelectSources
import app.sheet.SheetStateHolder

/**
 * Builds an NorleToClassViewModel, with its sheet handler requested through the
 * BottomSheetStateHandler alias.
 */
object NorleToClassViewModelFactory :
    Function2<xn.a_2, un.a_2, NorleToClassViewModel> {
    /**
     * Eight named arguments, where a class reference often sits on the line after its argument
     * name. ConfigHolder comes from app.holder2, not the ConfigHolderB used by the system time
     * screen.
     */
    override fun invoke(p1: xn.a_2, p2: un.a_2): NorleToClassViewModel =
        NorleToClassViewModel(navigator = p1.b(ScreenNavigator2::class, null), sheetStateHolder = p1.b(
            SheetStateHolder::class, null), sheetStateHandler = p1.b(BottomSheetStateHandler::class, null), observeDevicesForSupportedFeatureUseCase = p1.b(
            ObserveDevicesForSupportedFeatureUseCase::class, null), observePowerSelectConfigurationUseCase = p1.b(
            ObservePowerSelectConfigurationUseCase::class, null), observePowerSelectOptionsUseCase = p1.b(
            ObservePowerSelectOptionsUseCase::class, null), powerSelectSources = p1.b(PowerSelectSources::class, null), configHolder = p1.b(
            ConfigHolder::class, null)
        )
}
