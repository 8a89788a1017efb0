package app.di2

import androidx.lifecycle.G_2
import config.SessionHolder
import de.telnevio.domain.device_installation_universe.interactor.connection.TryPeriodicReconnectDeviceConnectionUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceImageUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceNameUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.systemtime.SystemTimeViewModel
import de.telnevio.installer.features.device_installation_universe.screen.systemtime.factory.SystemTimeReducer
import deviceevents.DeviceEventHandler
import deviceevents.DeviceEventService
import app.holder.ConfigHolderB
import app.holder.UnitSuspendRunner
import app.holder2.AnswerHolder
import app.holder2.DocumentHolder
import app.navigation2.ScreenNavigator2
import app.sheet.SheetStateHolder
import wiring.SourceHolder

/**
 * Builds a SystemTimeViewModel from fifteen dependencies, each requested by its class with null as
 * the second argument. The second parameter is never read, so anything passed there has no effect
 * on the result.
 */
object SystemTimeViewModelFactory : Function2<xn.a_2, un.a_2, SystemTimeViewModel> {
    /**
     * Arguments are passed by name, so their order here need not match the constructor's order.
     * Adding a constructor parameter without a default means adding a line here too, or this file
     * no longer compiles.
     */
    override fun invoke(p1: xn.a_2, p2: un.a_2): SystemTimeViewModel =
        SystemTimeViewModel(
            sheetStateHolder = p1.b(SheetStateHolder::class, null),
            sheetStateHandler = p1.b(SheetStateHandler::class, null),
            navigator = p1.b(ScreenNavigator2::class, null),
            viewModelLifecycle = p1.b(G_2::class, null),
            configHolderB = p1.b(ConfigHolderB::class, null),
            answerHolder = p1.b(AnswerHolder::class, null),
            observeDeviceNameUseCase = p1.b(ObserveDeviceNameUseCase::class, null),
            observeDeviceImageUseCase = p1.b(ObserveDeviceImageUseCase::class, null),
            documentHolder = p1.b(DocumentHolder::class, null),
            sourceHolder = p1.b(SourceHolder::class, null),
            deviceEventHandler = p1.b(DeviceEventHandler::class, null),
            deviceEventService = p1.b(DeviceEventService::class, null),
            unitSuspendRunner = p1.b(UnitSuspendRunner::class, null),
            tryPeriodicReconnectDeviceConnectionUseCase = p1.b(TryPeriodicReconnectDeviceConnectionUseCase::class, null),
            reducer = p1.b(SystemTimeReducer::class, null)
        )
}
