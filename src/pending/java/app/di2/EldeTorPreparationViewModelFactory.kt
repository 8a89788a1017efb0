/*
 * Koin definition that builds an EldeTorPreparationViewModel from six unqualified scope lookups,
 * each hard-cast to the type it asked for, so the constructor receives exactly what those bindings
 * resolve to.
 */
package app.di2

import de.telnevio.domain.device_installation_universe.interactor.connection.InterruptDeviceConnectionAwaitCommissioningPossibleUseCase
import de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation.PortalPreRegistrationChecker
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.preparation.EldeTorPreparationViewModel
import app.navigation2.ScreenNavigator2
import kotlin.jvm.functions.Function2
import app.di.ServiceHolder
import app.holder2.QuestionHolder

/**
 * The parameter names do not match the types passed: featureChecker receives a QuestionHolder and
 * connectionHolder a ServiceHolder. The interrupt use case and the pre-registration checker are
 * resolved like the rest.
 */
class EldeTorPreparationViewModelFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    /**
     * The arguments are named, so their order here does not matter to the constructor, but the
     * lookups still run top to bottom. A missing binding makes Koin throw at that lookup, so later
     * dependencies are never resolved and no view model is built. Both the interrupt use case and
     * the pre-registration checker are requested by their concrete class. This means a binding
     * registered only under an interface or with a qualifier will not be found.
     */
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = EldeTorPreparationViewModel(
        sheetStateHandler = koinScope.get(SheetStateHandler::class, null) as SheetStateHandler,
        screenNavigator = koinScope.get(ScreenNavigator2::class, null) as ScreenNavigator2,
        featureChecker = koinScope.get(QuestionHolder::class, null) as QuestionHolder,
        connectionHolder = koinScope.get(ServiceHolder::class, null) as ServiceHolder,
        interruptIfNecessaryForCommissioningUseCase = koinScope.get(InterruptDeviceConnectionAwaitCommissioningPossibleUseCase::class, null) as InterruptDeviceConnectionAwaitCommissioningPossibleUseCase,
        portalPreRegistrationChecker = koinScope.get(PortalPreRegistrationChecker::class, null) as PortalPreRegistrationChecker,
    )
}
