/*
 * Turns a scanned QR code into a device connection, then opens either a native or a web
 * commissioning screen, and exposes the screen's state. Each scan is pushed into a shared flow.
 * The flow observes the connection for that scan, checks whether commissioning is supported to
 * pick an entry point, and navigates on success. The UI state combines that flow's loading status
 * with the bottom-sheet state, and calls close on the closer's holder whenever its collection
 * starts. In firmware-update mode it also fetches firmware URLs and keeps them collected from
 * init.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.customer

import analytics.event.AnalyticsEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.holder4.ApiHolder
import connection.assistance.CustomerConnectionAssistanceContentState
import connection.assistance.CustomerConnectionAssistanceUiState
import commissioning.DeviceConnectionConfigWithEntryPoint
import connection.ConnectionCloser
import de.telnevio.apps.android.core.extensions.flatMapSuccessToFlow as mapSuspend
import de.telnevio.apps.android.core.extensions.onEachSuccess
import de.telnevio.apps.android.qrscanner.model.QrCodeData
import de.telnevio.domain.device_installation_universe.interactor.commissioningsupport.CheckCommissioningSupportedUseCase
import de.telnevio.domain.device_installation_universe.interactor.connection.ConnectionInteractor
import de.telnevio.domain.tracking.interactor.TrackEventOncePerHistoryUseCase
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.entity.UniverseCommissioningEntryPoint
import app.connection.state.DeviceConfig
import app.firmware.FirmwareUpdateUrls
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import app.apierror.Resource
import app.sheet.SheetStateHolder

class CustomerConnectionAssistanceViewModel(
    @JvmField val commissioningMode: UniverseCommissioningMode,
    @JvmField val bottomSheetHandler: SheetStateHandler,
    @JvmField val connectionStateHolder: SheetStateHolder,
    @JvmField val navigator: ScreenNavigator2,
    apiHolder: ApiHolder,
    private val commissioningSupportInteractor: CheckCommissioningSupportedUseCase,
    private val connectionInteractor: ConnectionInteractor,
    private val trackingInteractor: TrackEventOncePerHistoryUseCase,
    private val closeHandler: ConnectionCloser,
) : ViewModel() {
    /**
     * Has no replay or buffer, so a scan emitted while nothing collects connectionResult (that is,
     * while uiState has no subscribers) is dropped rather than queued.
     */
    private val qrCodeEvents = MutableSharedFlow<DeviceConfig>()

    /**
     * A cold pipeline that runs only through uiState's combine. Each flatMapLatest cancels the
     * work for an earlier scan when a newer scan or connection result arrives, so only the latest
     * scan can lead to navigation.
     */
    private val connectionResult =
        qrCodeEvents
            .flatMapLatest { connectionInteractor.observeConnection(it) }
            .flatMapLatest { result ->
                result.mapSuspend { connectionConfig ->
                    commissioningSupportInteractor
                        .execute()
                        .map { commissioningSupportedResource ->
                            when (commissioningSupportedResource) {
                                is Resource.Loading -> Resource.Loading(null)
                                is Resource.Empty -> Resource.Empty(null)
                                else -> {
                                    // Only an exact true picks Native; false or a null value picks
                                    // Web. This covers every resource other than Loading or Empty.
                                    val entryPoint =
                                        if (commissioningSupportedResource.value == true) {
                                            UniverseCommissioningEntryPoint.Native
                                        } else {
                                            UniverseCommissioningEntryPoint.Web
                                        }

                                    // Pairs the observed connection config with the chosen entry
                                    // point, so navigation gets both from one success value.
                                    Resource.Success(DeviceConnectionConfigWithEntryPoint(connectionConfig.value!!, entryPoint))
                                }
                            }
                        }
                }
            }
            .onStart { emit(Resource.Empty(null)) }
            .onEachSuccess { result ->
                val config = result.connectionConfig
                // Runs only for Success values; Loading and Empty pass through unchanged and only
                // affect isOpeningChargePointSettings.
                when (result.entryPoint) {
                    UniverseCommissioningEntryPoint.Native -> {
                        navigator.showScreen(
                            UniverseNavigationRoute.ConnectionWebUiRoute.DeviceConnectionScreen(
                                config = config,
                                commissioningMode = commissioningMode,
                            ),
                        )
                    }

                    UniverseCommissioningEntryPoint.Web -> {
                        // The web-view analytics event is sent only in Commissioning mode. The
                        // other three modes go straight to the web screen.
                        when (commissioningMode) {
                            UniverseCommissioningMode.Commissioning -> {
                                trackingInteractor(AnalyticsEvent.CommissioningEvent.CommissioningWebViewOpen())
                            }

                            UniverseCommissioningMode.Selftest,
                            UniverseCommissioningMode.FirmwareUpdate,
                            UniverseCommissioningMode.PreCommissioningNetwork,
                            -> {}
                        }
                        navigator.showScreen(
                            UniverseNavigationRoute.ConnectionWebUiRoute.ConnectionWebUiScreen(config = config, commissioningMode = commissioningMode),
                        )
                    }
                }
            }

    /**
     * Firmware update URLs for the current mode. Three modes get a default FirmwareUpdateUrls
     * right away. Only FirmwareUpdate calls the API, and any non-Success response falls back to
     * the default as well.
     */
    val commissioningState =
        when (commissioningMode) {
            UniverseCommissioningMode.Commissioning,
            UniverseCommissioningMode.Selftest,
            UniverseCommissioningMode.PreCommissioningNetwork,
            -> {
                flowOf(FirmwareUpdateUrls())
            }

            UniverseCommissioningMode.FirmwareUpdate -> {
                apiHolder.api.getFirmwareUrls().map { response ->
                    if (response is Resource.Success) {
                        response.value
                    } else {
                        FirmwareUpdateUrls()
                    }
                }
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(3), FirmwareUpdateUrls())

    /**
     * isOpeningChargePointSettings is true only while the latest connection result is Loading. For
     * example, after a scan it is true until the support check yields Success, and then navigation
     * happens.
     */
    val uiState =
        combine(connectionResult, connectionStateHolder.state) { connectionResult, sheetState ->
            CustomerConnectionAssistanceUiState(
                content =
                    CustomerConnectionAssistanceContentState(
                        commissioningMode = commissioningMode,
                        isOpeningChargePointSettings = connectionResult is Resource.Loading,
                    ),
                bottomSheetState = sheetState,
            )
        }.onStart {
            // Runs each time the combined upstream starts. Because of WhileSubscribed(2), that is
            // the first subscription, and again after every gap of more than 2 ms without
            // subscribers.
            closeHandler.holder.close()
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(2),
            initialValue =
                CustomerConnectionAssistanceUiState(
                    content =
                        CustomerConnectionAssistanceContentState(
                            commissioningMode = commissioningMode,
                            isOpeningChargePointSettings = false,
                        ),
                    bottomSheetState = SheetState.Hidden,
                ),
        )

    init {
        // Keeps the commissioning state collected for the lifetime of the view model.
        commissioningState.launchIn(viewModelScope)
    }

    /**
     * Called by the scanner on a successful read; the converted config restarts the connection
     * pipeline.
     */
    fun onQrCodeSuccess(qrCodeData: QrCodeData) {
        // emit suspends until current subscribers take the value, so it runs in viewModelScope
        // instead of blocking the caller.
        viewModelScope.launch {
            qrCodeEvents.emit(qrCodeData.toRealDeviceWebConnectionConfig())
        }
    }
}
