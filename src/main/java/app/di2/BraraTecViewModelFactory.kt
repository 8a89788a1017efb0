/*
 * Supplies a Koin-style definition that builds a BraraTecViewModel. Its invoke resolves five
 * unqualified dependencies from the given scope, passes them by name and never reads the
 * parameters holder.
 */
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
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, BraraTecViewModel> {
    /**
     * The constructor argument names differ from the types they receive: sheetController gets the
     * SheetStateHolder, sheetHolder gets the aliased sheet handler and eventChannel gets the
     * navigator. Koin throws if any of the five has no definition.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): BraraTecViewModel =
        BraraTecViewModel(sheetController = scope.get(SheetStateHolder::class, null),
            sheetHolder = scope.get(BottomSheetStateHandler::class, null),
            eventChannel = scope.get(ScreenNavigator2::class, null),
            observeDevices = scope.get(ObserveDevicesForSupportedFeatureUseCase::class, null),
            configurationBuilder = scope.get(ObservePowerSelectConfigurationUseCase::class, null))
}
