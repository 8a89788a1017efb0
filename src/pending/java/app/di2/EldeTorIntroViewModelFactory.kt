package app.di2

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro.EldeTorIntroViewModel
import app.navigation2.ScreenNavigator2
import kotlin.jvm.functions.Function2
import plantregistration.PlantRegistrationStore
import app.holder.ConfigHolderB
import app.holder.UnitSuspendRunner

/**
 * The intro view model gets sheet handling, navigation, config, a suspend runner and the
 * registration store; each is resolved from the scope and cast, so one missing binding stops the
 * whole view model from being built.
 */
class EldeTorIntroViewModelFactory : Function2<xn.a_2, un.a_2, Any> {
    override fun invoke(
        koinScope: xn.a_2,
        parametersHolder: un.a_2,
    ) = EldeTorIntroViewModel(
        sheetStateHandler = koinScope.b(SheetStateHandler::class, null) as SheetStateHandler,
        screenNavigator = koinScope.b(ScreenNavigator2::class, null) as ScreenNavigator2,
        configHolder = koinScope.b(ConfigHolderB::class, null) as ConfigHolderB,
        unitSuspendRunner = koinScope.b(UnitSuspendRunner::class, null) as UnitSuspendRunner,
        plantRegistrationStore = koinScope.b(PlantRegistrationStore::class, null) as PlantRegistrationStore,
    )
}
