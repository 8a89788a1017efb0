/*
 * Builds an ActivePowerPlantPowerSettingsViewModel from seven scope lookups: the sheet state pair,
 * the navigator, the GMS configuration interactor, the plant power limit and value interactors,
 * and a PlantPowerPlaceholder. Parameters are unused.
 */
package app.di2

import app.ui.activepower2.PlantPowerPlaceholder
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower.ActivePowerPlantPowerSettingsViewModel
import gms.GmsConfigurationInteractor
import gms.PlantPowerLimitInteractor
import gms.PlantPowerValueInteractor
import app.navigation2.ScreenNavigator2 as ScreenNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as KoinScope
import app.sheet.SheetStateHolder
import kotlin.jvm.functions.Function2

class ActivePowerPlantPowerSettingsViewModelFactory() : Function2<KoinScope, ParametersHolder, Any> {
    /**
     * ScreenNavigator is an import alias here, so the lookup key is ScreenNavigator2, the same
     * class key the main-source factories use.
     */
    override fun invoke(scope: KoinScope, params: ParametersHolder): Any = ActivePowerPlantPowerSettingsViewModel(scope.get(SheetStateHolder::class, null), scope.get(SheetStateHandler::class, null), scope.get(ScreenNavigator::class, null), scope.get(GmsConfigurationInteractor::class, null), scope.get(PlantPowerLimitInteractor::class, null), scope.get(PlantPowerValueInteractor::class, null), scope.get(PlantPowerPlaceholder::class, null))
}
