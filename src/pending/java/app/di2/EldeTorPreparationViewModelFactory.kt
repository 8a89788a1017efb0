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
class EldeTorPreparationViewModelFactory : Function2<xn.a_2, un.a_2, Any> {
    override fun invoke(
        koinScope: xn.a_2,
        parametersHolder: un.a_2,
    ) = EldeTorPreparationViewModel(
        sheetStateHandler = koinScope.b(SheetStateHandler::class, null) as SheetStateHandler,
        screenNavigator = koinScope.b(ScreenNavigator2::class, null) as ScreenNavigator2,
        featureChecker = koinScope.b(QuestionHolder::class, null) as QuestionHolder,
        connectionHolder = koinScope.b(ServiceHolder::class, null) as ServiceHolder,
        interruptIfNecessaryForCommissioningUseCase = koinScope.b(InterruptDeviceConnectionAwaitCommissioningPossibleUseCase::class, null) as InterruptDeviceConnectionAwaitCommissioningPossibleUseCase,
        portalPreRegistrationChecker = koinScope.b(PortalPreRegistrationChecker::class, null) as PortalPreRegistrationChecker,
    )
}
