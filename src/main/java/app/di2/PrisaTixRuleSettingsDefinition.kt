/*
 * Builds a PrisaTixRuleSettingsViewModel for Koin from nine scope lookups. These are a sheet state
 * holder and handler, a screen navigator, a BottomSheetStateSource, a DalroMexObserver and
 * DalroMexHolder, a grid-setting refresh use case, a device-feature use case and a
 * SuspendingAction. Each is resolved by type with no qualifier and passed positionally, following
 * the constructor's parameter order. Caller parameters are not consulted.
 */
package app.di2

import locationsource.BottomSheetStateSource
import app.ixrato.DalroMexHolder
import app.ixrato.DalroMexObserver
import app.navigation2.ScreenNavigator2
import app.sheet.SheetStateHolder
import coroutine.SuspendingAction
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.RefreshGridSettingConfigUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PrisaTixRuleSettingsDefinition : Function2<Scope, ParametersHolder, PrisaTixRuleSettingsViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PrisaTixRuleSettingsViewModel {
        val sheetStateHolder = scope.get<SheetStateHolder>(SheetStateHolder::class, null)
        val sheetStateHandler = scope.get<SheetStateHandler>(SheetStateHandler::class, null)

        // Both DalroMex types come from the same scope, so the view model gets whatever instances
        // their bindings yield. Resolution throws if either type is unbound.
        return PrisaTixRuleSettingsViewModel(
            sheetStateHolder,
            sheetStateHandler,
            scope.get<ScreenNavigator2>(ScreenNavigator2::class, null),
            scope.get<BottomSheetStateSource>(BottomSheetStateSource::class, null),
            scope.get<DalroMexObserver>(DalroMexObserver::class, null),
            scope.get<DalroMexHolder>(DalroMexHolder::class, null),
            scope.get<RefreshGridSettingConfigUseCase>(RefreshGridSettingConfigUseCase::class, null),
            scope.get<ObserveDevicesForSupportedFeatureUseCase>(ObserveDevicesForSupportedFeatureUseCase::class, null),
            scope.get<SuspendingAction>(SuspendingAction::class, null),
        )
    }
}
