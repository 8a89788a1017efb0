package app.di2

import de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation.PortalPreRegistrationChecker
import de.telnevio.domain.device_installation_universe.interactor.resource.SupportedFeatureChecker
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid.EldeTorPicRidViewModel
import app.navigation2.ScreenNavigator2
import kotlin.jvm.functions.Function2
import portal.registration.ui.PicRidValidator
import pritarex.ResponseHolderA
import registrationstate.StateHolderA
import registrationstate.StateHolderB
import config.SessionHolder

/**
 * The PIC/RID view model has nine dependencies, among them both registration state holders, the
 * session holder and one response holder. Each is a plain scope lookup followed by a hard cast, so
 * registering any of them under a qualifier or a different type makes creation fail.
 */
class EldeTorPicRidViewModelFactory : Function2<xn.a_2, un.a_2, Any> {
    override fun invoke(
        koinScope: xn.a_2,
        parametersHolder: un.a_2,
    ) = EldeTorPicRidViewModel(
        sheetStateHandler = koinScope.b(SheetStateHandler::class, null) as SheetStateHandler,
        screenNavigator = koinScope.b(ScreenNavigator2::class, null) as ScreenNavigator2,
        picRidValidator = koinScope.b(PicRidValidator::class, null) as PicRidValidator,
        portalPreRegistrationChecker = koinScope.b(PortalPreRegistrationChecker::class, null) as PortalPreRegistrationChecker,
        stateHolderA = koinScope.b(StateHolderA::class, null) as StateHolderA,
        stateHolderB = koinScope.b(StateHolderB::class, null) as StateHolderB,
        sessionHolder = koinScope.b(SessionHolder::class, null) as SessionHolder,
        featureChecker = koinScope.b(SupportedFeatureChecker::class, null) as SupportedFeatureChecker,
        responseHolderA = koinScope.b(ResponseHolderA::class, null) as ResponseHolderA,
    )
}
