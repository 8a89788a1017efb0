/*
 * Builds a GridSettingCodeSettingsViewModel for Koin from nine scope lookups: a sheet state holder
 * and handler, a screen navigator, four device and grid-setting use cases, an EffectHolder and a
 * SuspendingAction. Each dependency is resolved by type with no qualifier and passed positionally.
 * The argument order here must therefore match the view model's constructor. The ParametersHolder
 * is never read, so values supplied at injection time have no effect.
 */
package app.di2

import app.navigation2.ScreenNavigator2
import app.sheet.SheetStateHolder
import coroutine.EffectHolder
import coroutine.SuspendingAction
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.GetEnrichedGridSettingOptionsUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveEnrichedGridSettingConfigurationUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveStoredGridSettingCodeIdsUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GridSettingCodeSettingsDefinition : Function2<Scope, ParametersHolder, GridSettingCodeSettingsViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GridSettingCodeSettingsViewModel {
        // The two sheet dependencies are resolved into locals before the constructor call. Whether
        // they are shared instances depends only on how their types are bound in the scope.
        val sheetStateHolder = scope.get<SheetStateHolder>(SheetStateHolder::class, null)
        val sheetStateHandler = scope.get<SheetStateHandler>(SheetStateHandler::class, null)

        // The remaining lookups run inline, left to right in argument order. A missing binding for
        // a later type therefore throws only after every earlier lookup has run.
        return GridSettingCodeSettingsViewModel(
            sheetStateHolder,
            sheetStateHandler,
            scope.get<ScreenNavigator2>(ScreenNavigator2::class, null),
            scope.get<ObserveDevicesForSupportedFeatureUseCase>(ObserveDevicesForSupportedFeatureUseCase::class, null),
            scope.get<ObserveEnrichedGridSettingConfigurationUseCase>(ObserveEnrichedGridSettingConfigurationUseCase::class, null),
            scope.get<GetEnrichedGridSettingOptionsUseCase>(GetEnrichedGridSettingOptionsUseCase::class, null),
            scope.get<ObserveStoredGridSettingCodeIdsUseCase>(ObserveStoredGridSettingCodeIdsUseCase::class, null),
            scope.get<EffectHolder>(EffectHolder::class, null),
            scope.get<SuspendingAction>(SuspendingAction::class, null),
        )
    }
}
