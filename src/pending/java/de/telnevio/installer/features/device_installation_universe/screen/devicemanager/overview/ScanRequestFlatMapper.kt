package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import de.telnevio.domain.device_installation_universe.interactor.device.ScanDevicesUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import app.apierror.Resource

/**
 * Transform of the flatMapLatest on the scan trigger.
 *
 * While a scan is requested, the results of [ScanDevicesUseCase] are emitted and the scanning
 * bottom sheet is updated for each of them; otherwise a single empty resource is emitted.
 *
 * Input data type: Boolean (true when a scan is requested)
 * */
class ScanRequestFlatMapper(
    private val model: DeviceManagerOverviewViewModel,
    private val useCase: ScanDevicesUseCase
) {
    /**
     * Called once per trigger value; because it runs under flatMapLatest, a new value cancels the
     * emitAll still in progress, so a running scan stops when the trigger changes.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        scanRequested: Boolean
    ) {
        collector.emitAll(
            if (scanRequested) {
                useCase.execute()
                    .onEach(HandleScanningBottomSheetAction(model))
            } else {
                // A false trigger still emits one empty resource so downstream clears the previous
                // scan result.
                flowOf(Resource.Empty(null))
            }
        )
    }
}
