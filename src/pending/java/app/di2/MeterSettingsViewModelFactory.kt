/*
 * Builds a MeterSettingsViewModel from eight scope lookups. Unlike the other view model factories,
 * the navigator comes first, ahead of the sheet state pair. It is followed by the meter and energy
 * meter data holders, the commissioning tracker, the meter method repository and the GMS
 * interactor.
 */
package app.di2

import commissioning.CommissioningTracker
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.configuration.meter.MeterSettingsViewModel
import gms.GmsConfigurationInteractor
import holder.EnergyMeterDataHolder
import holder.MeterDataHolder
import meter.MeterMethodRepository
import app.navigation2.ScreenNavigator2 as ScreenNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as KoinScope
import app.sheet.SheetStateHolder
import kotlin.jvm.functions.Function2

class MeterSettingsViewModelFactory() : Function2<KoinScope, ParametersHolder, Any> {
    /**
     * ScreenNavigator is an import alias of ScreenNavigator2, which is the class actually looked
     * up.
     */
    override fun invoke(scope: KoinScope, params: ParametersHolder): Any = MeterSettingsViewModel(scope.get(ScreenNavigator::class, null), scope.get(SheetStateHolder::class, null), scope.get(SheetStateHandler::class, null), scope.get(MeterDataHolder::class, null), scope.get(EnergyMeterDataHolder::class, null), scope.get(CommissioningTracker::class, null), scope.get(MeterMethodRepository::class, null), scope.get(GmsConfigurationInteractor::class, null))
}
