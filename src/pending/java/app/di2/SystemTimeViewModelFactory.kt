/*
 * Supplies a definition that builds the system time view model from fifteen unqualified scope
 * lookups. These cover sheet state, navigation, saved state, the config, answer, document and
 * source holders, the device name and image use cases, device event handling, a suspend runner,
 * periodic reconnection and a reducer.
 */
package app.di2

import androidx.lifecycle.SavedStateHandle as G_2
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
 * The object matches Koin's Definition shape, Scope.(ParametersHolder) -> SystemTimeViewModel, so
 * it can be used wherever such a lambda is expected.
 */
object SystemTimeViewModelFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SystemTimeViewModel> {
    /**
     * viewModelLifecycle receives the androidx SavedStateHandle through the G_2 alias, so the
     * scope must provide one or the lookup throws. SheetStateHandler is imported here without the
     * BottomSheetStateHandler alias the other files use, yet it names the same type. p2 is unused,
     * and each call builds a new view model.
     */
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): SystemTimeViewModel =
        SystemTimeViewModel(
            sheetStateHolder = p1.get(SheetStateHolder::class, null),
            sheetStateHandler = p1.get(SheetStateHandler::class, null),
            navigator = p1.get(ScreenNavigator2::class, null),
            viewModelLifecycle = p1.get(G_2::class, null),
            configHolderB = p1.get(ConfigHolderB::class, null),
            answerHolder = p1.get(AnswerHolder::class, null),
            observeDeviceNameUseCase = p1.get(ObserveDeviceNameUseCase::class, null),
            observeDeviceImageUseCase = p1.get(ObserveDeviceImageUseCase::class, null),
            documentHolder = p1.get(DocumentHolder::class, null),
            sourceHolder = p1.get(SourceHolder::class, null),
            deviceEventHandler = p1.get(DeviceEventHandler::class, null),
            deviceEventService = p1.get(DeviceEventService::class, null),
            unitSuspendRunner = p1.get(UnitSuspendRunner::class, null),
            tryPeriodicReconnectDeviceConnectionUseCase = p1.get(TryPeriodicReconnectDeviceConnectionUseCase::class, null),
            reducer = p1.get(SystemTimeReducer::class, null)
        )
}
