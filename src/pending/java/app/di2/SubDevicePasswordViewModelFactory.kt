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

/**
 * Builds a SubDevicePasswordViewModel. The sheet handler is imported under the alias
 * BottomSheetStateHandler, so it is requested by the same class the other screen factories use.
 */
object SubDevicePasswordViewModelFactory : Function2<xn.a_2, un.a_2, SubDevicePasswordViewModel> {
    /**
     * All ten dependencies are passed by name and requested with null as the second argument. The
     * second parameter of invoke is never read.
     */
    override fun invoke(p1: xn.a_2, p2: un.a_2): SubDevicePasswordViewModel =
        SubDevicePasswordViewModel(
            sheetStateHandler = p1.b(BottomSheetStateHandler::class, null),
            navigator = p1.b(ScreenNavigator2::class, null),
            passwordRuleChecker = p1.b(PasswordRuleChecker::class, null),
            extraStateHolder = p1.b(ExtraStateHolder::class, null),
            supportStateHolder = p1.b(SupportStateHolder::class, null),
            consumptionStateHolder = p1.b(ConsumptionStateHolder::class, null),
            responseHolderB = p1.b(ResponseHolderB::class, null),
            sessionHolder = p1.b(SessionHolder::class, null),
            commissioningTracker = p1.b(CommissioningTracker::class, null),
            supportedFeatureChecker = p1.b(SupportedFeatureChecker::class, null)
        )
}
