/*
 * Gives Koin a function of scope and parameters that builds the active power method settings view
 * model from bindings already present in the given scope, and returns it typed only as Any.
 */
package app.di2

import de.telnevio.domain.device_installation_universe.interactor.gms.activepower.method.SetActivePowerMethodUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsViewModel
import gms.ActivePowerMethodLimitInteractor
import gms.ActivePowerMethodOptionsInteractor
import gms.ActivePowerMethodSaveInteractor
import gms.ActivePowerMethodValueInteractor
import gms.GmsConfigurationInteractor
import holders3.CombinedDataHolder
import app.navigation2.ScreenNavigator2 as ScreenNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as KoinScope
import app.sheet.SheetStateHolder
import kotlin.jvm.functions.Function2

/**
 * Resolves ten dependencies unqualified, in ActivePowerMethodSettingsViewModel's constructor
 * order. The CombinedDataHolder here is the type that EldeTorGatewayFactory produces,
 * so that binding must be present in this scope. Params are ignored.
 */
class ActivePowerMethodSettingsViewModelFactory() : Function2<KoinScope, ParametersHolder, Any> {
    /**
     * Each scope.get call resolves one constructor slot in turn, from left to right. Koin throws
     * as soon as any of these types has no definition in the scope, so no view model is built. The
     * result is typed as Any, so a wrong constructor type only shows when the caller casts it.
     */
    override fun invoke(scope: KoinScope, params: ParametersHolder): Any = ActivePowerMethodSettingsViewModel(scope.get(SheetStateHolder::class, null), scope.get(SheetStateHandler::class, null), scope.get(ScreenNavigator::class, null), scope.get(SetActivePowerMethodUseCase::class, null), scope.get(CombinedDataHolder::class, null), scope.get(GmsConfigurationInteractor::class, null), scope.get(ActivePowerMethodOptionsInteractor::class, null), scope.get(ActivePowerMethodValueInteractor::class, null), scope.get(ActivePowerMethodLimitInteractor::class, null), scope.get(ActivePowerMethodSaveInteractor::class, null))
}
