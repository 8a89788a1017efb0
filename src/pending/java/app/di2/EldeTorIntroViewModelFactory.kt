/*
 * Assembles an EldeTorIntroViewModel from five collaborators resolved in the Koin scope: a
 * SheetStateHandler, a ScreenNavigator2, a ConfigHolderB, a UnitSuspendRunner and a
 * PlantRegistrationStore. Each call builds a new view model, while the collaborators are whatever
 * instances the scope supplies for their types.
 */
package app.di2

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro.EldeTorIntroViewModel
import app.navigation2.ScreenNavigator2
import kotlin.jvm.functions.Function2
import plantregistration.PlantRegistrationStore
import app.holder.ConfigHolderB
import app.holder.UnitSuspendRunner

class EldeTorIntroViewModelFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    /**
     * Every lookup uses a null qualifier, so only the default binding of each type is used.
     * Arguments are resolved top to bottom, so a missing binding throws before any later one is
     * looked up and before the view model exists.
     */
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = EldeTorIntroViewModel(
        sheetStateHandler = koinScope.get(SheetStateHandler::class, null) as SheetStateHandler,
        screenNavigator = koinScope.get(ScreenNavigator2::class, null) as ScreenNavigator2,
        configHolder = koinScope.get(ConfigHolderB::class, null) as ConfigHolderB,
        unitSuspendRunner = koinScope.get(UnitSuspendRunner::class, null) as UnitSuspendRunner,
        plantRegistrationStore = koinScope.get(PlantRegistrationStore::class, null) as PlantRegistrationStore,
    )
}
