/*
 * Supplies an EvreTroViewModel from the Koin scope: the class has the Function2 shape of a Koin
 * definition, with a scope and parameters going in and an instance typed only as Any coming out.
 */
package app.di2

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.evretro.EvreTroViewModel
import externalapi.EvreTroInteractors
import gms.GmsConfigurationInteractor
import app.navigation2.ScreenNavigator2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as KoinScope
import app.sheet.SheetStateHolder
import kotlin.jvm.functions.Function2

/**
 * Passes sheet holders, navigator, GMS interactor and EvreTroInteractors in constructor
 * order, each resolved unqualified; params are unused.
 */
class EvreTroViewModelFactory() : Function2<KoinScope, ParametersHolder, Any> {
    /**
     * Kotlin evaluates the arguments left to right, so the five lookups run in that order, and the
     * first missing definition makes scope.get throw before the view model is built.
     */
    override fun invoke(scope: KoinScope, params: ParametersHolder): Any = EvreTroViewModel(scope.get(SheetStateHolder::class, null), scope.get(SheetStateHandler::class, null), scope.get(ScreenNavigator2::class, null), scope.get(GmsConfigurationInteractor::class, null), scope.get(EvreTroInteractors::class, null))
}
