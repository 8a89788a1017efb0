/*
 * Assembles a GridSettingTypeSettingsViewModel from nine dependencies, each resolved by class from
 * the Koin scope without a qualifier, and ignores the ParametersHolder. It shares the sheet pair,
 * navigator, device-feature use case, enriched configuration use case and both stored-id use cases
 * with the phase-settings factory. It ends with a StateHolder and SuspendingAction and takes no
 * options, set or verify use cases.
 */
package app.di2

import coroutine.StateHolder
import coroutine.SuspendingAction
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveEnrichedGridSettingConfigurationUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveStoredGridSettingCodeIdsUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveStoredGridSettingTypeIdsUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype.GridSettingTypeSettingsViewModel
import app.navigation2.ScreenNavigator2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as KoinScope
import app.sheet.SheetStateHolder
import kotlin.jvm.functions.Function2

class GridSettingTypeSettingsViewModelFactory() : Function2<KoinScope, ParametersHolder, Any> {
    /**
     * Here the stored code-id use case comes before the type-id one; this order must follow this
     * view model's constructor, not the phase-settings factory.
     */
    override fun invoke(scope: KoinScope, params: ParametersHolder): Any = GridSettingTypeSettingsViewModel(scope.get(SheetStateHolder::class, null), scope.get(SheetStateHandler::class, null), scope.get(ScreenNavigator2::class, null), scope.get(ObserveDevicesForSupportedFeatureUseCase::class, null), scope.get(ObserveEnrichedGridSettingConfigurationUseCase::class, null), scope.get(ObserveStoredGridSettingCodeIdsUseCase::class, null), scope.get(ObserveStoredGridSettingTypeIdsUseCase::class, null), scope.get(StateHolder::class, null), scope.get(SuspendingAction::class, null))
}
