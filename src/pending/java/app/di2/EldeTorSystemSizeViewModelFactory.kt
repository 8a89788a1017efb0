/*
 * Assembles the EldeTor system size view model for Koin by pulling ten collaborators from the
 * calling scope and passing them straight to its constructor. Sheet state, navigation, number
 * validation, plant registration and the plant detail and system size interactors all come from
 * their own definitions, so this class only wires them together and builds a new view model each
 * time it is invoked.
 */
package app.di2

import app.di.ServiceHolder
import app.navigation2.ScreenNavigator2
import app.systemsize.NumberValidationKt
import de.telnevio.domain.device_installation_universe.interactor.portal.registration.PlantRegistrationUseCase
import de.telnevio.domain.device_installation_universe.interactor.resource.SupportedFeatureChecker
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize.EldeTorSystemSizeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import eldetor.TalvaTraUseCase
import eldetor.PlantDetailsInteractor
import eldetor.EldeTorStateHolder
import eldetor.SystemSizeInteractor
import kotlin.Function2

class EldeTorSystemSizeViewModelFactory : Function2<Scope, ParametersHolder, EldeTorSystemSizeViewModel> {
    /**
     * Kotlin evaluates these arguments left to right, so the lookups happen in this order; a
     * missing definition aborts the build partway through the list.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): EldeTorSystemSizeViewModel = EldeTorSystemSizeViewModel(
        scope.get<SheetStateHandler>(),
        scope.get<ScreenNavigator2>(),
        scope.get<NumberValidationKt>(),
        scope.get<PlantRegistrationUseCase>(),
        scope.get<TalvaTraUseCase>(),
        scope.get<SystemSizeInteractor>(),
        scope.get<PlantDetailsInteractor>(),
        scope.get<EldeTorStateHolder>(),
        scope.get<ServiceHolder>(),
        scope.get<SupportedFeatureChecker>(),
    )
}
