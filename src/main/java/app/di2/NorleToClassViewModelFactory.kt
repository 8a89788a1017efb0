package app.di2

import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler as BottomSheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.NorleToClassViewModel
import app.navigation2.ScreenNavigator2
import app.powerselect.ObservePowerSelectOptionsUseCase
import app.powerselect.PowerSelectSources
import de.telnevio.domain.device_installation_universe.interactor.powerselect.SetPowerClassUseCase
import app.sheet.SheetStateHolder

/**
 * Builds an NorleToClassViewModel, with its sheet handler requested through the
 * BottomSheetStateHandler alias.
 */
object NorleToClassViewModelFactory :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, NorleToClassViewModel> {
    /**
     * Six named arguments, where a class reference often sits on the line after its argument
     * name. The view model built takes the use case that writes a class (over the power select sources)
     * and no configuration holder.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): NorleToClassViewModel =
        NorleToClassViewModel(navigator = scope.get(ScreenNavigator2::class, null), bottomSheetController = scope.get(
            SheetStateHolder::class, null), sheetHandler = scope.get(BottomSheetStateHandler::class, null), useCase = scope.get(
            ObserveDevicesForSupportedFeatureUseCase::class, null), powerClassRepository = scope.get(
            ObservePowerSelectOptionsUseCase::class, null), deviceRepository = SetPowerClassUseCase(scope.get(PowerSelectSources::class, null))
        )
}
