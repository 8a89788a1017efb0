/*
 * Builds an EldeTorPicRidViewModel from nine dependencies resolved in the Koin scope. These are
 * the navigator and bottom-sheet handler, the PicRidValidator, the portal pre-registration and
 * supported-feature checkers, both registration state holders, the SessionHolder and
 * ResponseHolderA. If the scope binds those holders once, this view model shares their state with
 * the password screen's view model, which resolves the same types.
 */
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

class EldeTorPicRidViewModelFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    /**
     * StateHolderA and StateHolderB are each looked up by their own class. The
     * SupportedFeatureChecker is passed as featureChecker. Arguments resolve in the order written,
     * so a lookup that throws leaves later ones unresolved and no view model is created.
     */
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = EldeTorPicRidViewModel(
        sheetStateHandler = koinScope.get(SheetStateHandler::class, null) as SheetStateHandler,
        screenNavigator = koinScope.get(ScreenNavigator2::class, null) as ScreenNavigator2,
        picRidValidator = koinScope.get(PicRidValidator::class, null) as PicRidValidator,
        portalPreRegistrationChecker = koinScope.get(PortalPreRegistrationChecker::class, null) as PortalPreRegistrationChecker,
        stateHolderA = koinScope.get(StateHolderA::class, null) as StateHolderA,
        stateHolderB = koinScope.get(StateHolderB::class, null) as StateHolderB,
        sessionHolder = koinScope.get(SessionHolder::class, null) as SessionHolder,
        featureChecker = koinScope.get(SupportedFeatureChecker::class, null) as SupportedFeatureChecker,
        responseHolderA = koinScope.get(ResponseHolderA::class, null) as ResponseHolderA,
    )
}
