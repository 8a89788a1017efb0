/*
 * Builds an EldeTorPlantPasswordViewModel from nine dependencies resolved in the Koin scope. Seven
 * of them match the types used for the PicRid view model: the navigator, sheet handler,
 * pre-registration checker, both state holders, SessionHolder and ResponseHolderA. The
 * PasswordRuleChecker and ResponseHolderB are used only by this screen.
 */
package app.di2

import de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation.PortalPreRegistrationChecker
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password.EldeTorPlantPasswordViewModel
import app.navigation2.ScreenNavigator2
import kotlin.jvm.functions.Function2
import pritarex.ResponseHolderA
import pritarex.ResponseHolderB
import registrationstate.StateHolderA
import registrationstate.StateHolderB
import passwordrules.PasswordRuleChecker
import config.SessionHolder

class EldeTorPlantPasswordViewModelFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    /**
     * Each type is fetched by its class with a null qualifier. A missing or mistyped binding
     * throws here before the view model is constructed, so the screen cannot start with a partial
     * set of collaborators.
     */
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = EldeTorPlantPasswordViewModel(
        screenNavigator = koinScope.get(ScreenNavigator2::class, null) as ScreenNavigator2,
        sheetStateHandler = koinScope.get(SheetStateHandler::class, null) as SheetStateHandler,
        passwordRuleChecker = koinScope.get(PasswordRuleChecker::class, null) as PasswordRuleChecker,
        portalPreRegistrationChecker = koinScope.get(PortalPreRegistrationChecker::class, null) as PortalPreRegistrationChecker,
        responseHolderA = koinScope.get(ResponseHolderA::class, null) as ResponseHolderA,
        responseHolderB = koinScope.get(ResponseHolderB::class, null) as ResponseHolderB,
        stateHolderA = koinScope.get(StateHolderA::class, null) as StateHolderA,
        stateHolderB = koinScope.get(StateHolderB::class, null) as StateHolderB,
        sessionHolder = koinScope.get(SessionHolder::class, null) as SessionHolder,
    )
}
