/*
 * Supplies a definition that builds the device manager overview view model. It wires in
 * navigation, both sheet state types, the device scan, enrichment, set, name and image use cases,
 * an answer holder, two trackers and the session holder.
 */
package app.di2

import config.SessionHolder
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceImageUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceNameUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveEnrichedDevicesUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ScanDevicesUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.SetDevicesUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler as BottomSheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.DeviceManagerOverviewViewModel
import app.holder2.AnswerHolder
import app.navigation2.ScreenNavigator2
import app.sheet.SheetStateHolder
import tracking.CommissioningTracker
import tracking.LocalDeviceTracker

/**
 * Its Function2 shape over Scope and ParametersHolder matches Koin's Definition type,
 * Scope.(ParametersHolder) -> T.
 */
object DeviceManagerOverviewViewModelFactory :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DeviceManagerOverviewViewModel> {
    /**
     * Kotlin evaluates the twelve arguments in the order written, with one unqualified lookup
     * each. The line breaks fall in the middle of arguments, so check each name against its type
     * when editing. SheetStateHolder and the aliased BottomSheetStateHandler are distinct types,
     * and both are required. p2 is unused.
     */
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): DeviceManagerOverviewViewModel =
        DeviceManagerOverviewViewModel(navigator = p1.get(ScreenNavigator2::class, null), sheetStateHolder = p1.get(
            SheetStateHolder::class, null), sheetStateHandler = p1.get(BottomSheetStateHandler::class, null), scanDevicesUseCase = p1.get(
            ScanDevicesUseCase::class, null), observeEnrichedDevicesUseCase = p1.get(ObserveEnrichedDevicesUseCase::class, null), setDevicesUseCase = p1.get(
            SetDevicesUseCase::class, null), answerHolder = p1.get(AnswerHolder::class, null), observeDeviceNameUseCase = p1.get(
            ObserveDeviceNameUseCase::class, null), observeDeviceImageUseCase = p1.get(ObserveDeviceImageUseCase::class, null), localDeviceTracker = p1.get(
            LocalDeviceTracker::class, null), commissioningTracker = p1.get(CommissioningTracker::class, null), sessionHolder = p1.get(
            SessionHolder::class, null)
        )
}
