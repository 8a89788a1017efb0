/*
 * Supplies a definition that builds the sub device password view model from ten unqualified scope
 * lookups and ignores the parameters holder. Unlike the other view model factories here, it takes
 * no SheetStateHolder, only the aliased sheet handler.
 */
package app.di2

import config.SessionHolder
import de.telnevio.domain.device_installation_universe.interactor.resource.SupportedFeatureChecker
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler as BottomSheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.subdevice.password.SubDevicePasswordViewModel
import app.navigation2.ScreenNavigator2
import passwordrules.PasswordRuleChecker
import pritarex.ResponseHolderB
import app.state4.ConsumptionStateHolder
import app.state4.ExtraStateHolder
import app.state4.SupportStateHolder
import tracking.CommissioningTracker

object SubDevicePasswordViewModelFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SubDevicePasswordViewModel> {
    /**
     * The three app.state4 holders (extra, support and consumption) are passed alongside
     * ResponseHolderB, a password rule checker and a supported feature checker. Arguments resolve
     * in the written order, so Koin reports the first type among them that has no definition.
     */
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): SubDevicePasswordViewModel =
        SubDevicePasswordViewModel(
            sheetStateHandler = p1.get(BottomSheetStateHandler::class, null),
            navigator = p1.get(ScreenNavigator2::class, null),
            passwordRuleChecker = p1.get(PasswordRuleChecker::class, null),
            extraStateHolder = p1.get(ExtraStateHolder::class, null),
            supportStateHolder = p1.get(SupportStateHolder::class, null),
            consumptionStateHolder = p1.get(ConsumptionStateHolder::class, null),
            responseHolderB = p1.get(ResponseHolderB::class, null),
            sessionHolder = p1.get(SessionHolder::class, null),
            commissioningTracker = p1.get(CommissioningTracker::class, null),
            supportedFeatureChecker = p1.get(SupportedFeatureChecker::class, null)
        )
}
