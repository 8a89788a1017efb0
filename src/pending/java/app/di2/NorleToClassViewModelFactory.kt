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
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, NorleToClassViewModel> {
    /**
     * Eight named arguments, where a class reference often sits on the line after its argument
     * name. ConfigHolder comes from app.holder2, not the ConfigHolderB used by the system time
     * screen.
     */
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): NorleToClassViewModel =
        NorleToClassViewModel(navigator = p1.get(ScreenNavigator2::class, null), sheetStateHolder = p1.get(
            SheetStateHolder::class, null), sheetStateHandler = p1.get(BottomSheetStateHandler::class, null), observeDevicesForSupportedFeatureUseCase = p1.get(
            ObserveDevicesForSupportedFeatureUseCase::class, null), observePowerSelectConfigurationUseCase = p1.get(
            ObservePowerSelectConfigurationUseCase::class, null), observePowerSelectOptionsUseCase = p1.get(
            ObservePowerSelectOptionsUseCase::class, null), powerSelectSources = p1.get(PowerSelectSources::class, null), configHolder = p1.get(
            ConfigHolder::class, null)
        )
}
