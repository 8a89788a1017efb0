/*
 * Assembles a GridSettingPhaseSettingsViewModel from twelve dependencies, each pulled from the
 * Koin scope by class with no qualifier. The sheet state pair and the navigator come first. The
 * device and grid-setting use cases follow, with a SuspendingAction between them, and a
 * DependencyHolder comes last. The passed ParametersHolder is never read.
 */
package app.di2

import coroutine.DependencyHolder
import coroutine.SuspendingAction
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.GetEnrichedGridSettingOptionsUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveEnrichedGridSettingConfigurationUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveStoredGridSettingCodeIdsUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveStoredGridSettingTypeIdsUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.SetGridSettingConfigurationUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.VerifyConfirmGridSettingUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor.GridSettingPhaseSettingsViewModel
import app.navigation2.ScreenNavigator2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as KoinScope
import app.sheet.SheetStateHolder
import kotlin.jvm.functions.Function2

class GridSettingPhaseSettingsViewModelFactory() : Function2<KoinScope, ParametersHolder, Any> {
    /**
     * Arguments are positional, so each lookup must sit at its constructor parameter's index. The
     * KClass passed to scope.get does not fix the returned type, which is inferred from the
     * parameter, so a mismatched class compiles and fails only at run time. Here the stored
     * type-id use case precedes the code-id one.
     */
    override fun invoke(scope: KoinScope, params: ParametersHolder): Any = GridSettingPhaseSettingsViewModel(scope.get(SheetStateHolder::class, null), scope.get(SheetStateHandler::class, null), scope.get(ScreenNavigator2::class, null), scope.get(ObserveDevicesForSupportedFeatureUseCase::class, null), scope.get(ObserveEnrichedGridSettingConfigurationUseCase::class, null), scope.get(GetEnrichedGridSettingOptionsUseCase::class, null), scope.get(SuspendingAction::class, null), scope.get(SetGridSettingConfigurationUseCase::class, null), scope.get(VerifyConfirmGridSettingUseCase::class, null), scope.get(ObserveStoredGridSettingTypeIdsUseCase::class, null), scope.get(ObserveStoredGridSettingCodeIdsUseCase::class, null), scope.get(DependencyHolder::class, null))
}
