/*
 * Drives the selftest screen. It turns a selftest run and the polled selftest results into one
 * screen state, joined with the connection header and the bottom sheet state. Run states and
 * polled load states both map to SelftestConfigurationState and are folded so the newest relevant
 * one wins. A usable result is combined with the device name, the serial number and the grid
 * setting into PDF parameters. PDF generation only starts when an intent arrives on pdfIntents,
 * and it restarts for each new parameter set. The folded result and the PDF state are folded again
 * into the content state, which uiState joins with the sheet and header states.
 */
package de.telnevio.installer.features.device_installation_universe.screen.selftest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.apps.android.core.extensions.getOrNull

import connection.ObserveConnectionStatusUseCase

import app.installer.connection.ConnectionHeaderUiState

import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceImageUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceNameUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveEnrichedGridSettingConfigurationUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.common.entity.connection.UiDeviceConnectionStatus
import de.telnevio.installer.features.device_installation_universe.screen.common.factory.ConnectionHeaderStateFactory
import de.telnevio.installer.features.device_installation_universe.screen.selftest.entity.SelftestConfigurationResultOrigin

import deviceinfo.ObserveDeviceSerialNumberUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

import loadstate.LoadState
import loadstate.SubmitState

import app.navigation2.ScreenNavigator2

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter


import selftestdomain.ObserveSelftestResultUseCase
import selftestdomain.PdfGenerator
import selftestdomain.RunSelftestUseCase

import selftestmodel.SelftestConfigurationState
import selftestmodel.SelftestPdfFile
import selftestmodel.SelftestPdfGenerationState
import selftestmodel.SelftestPdfIntent
import selftestmodel.SelftestPdfResult

import app.selftest.model.SelftestDeviceData

import selftestui.ScreenState
import selftestui.SelftestUiState

import submission.submittable

class SelftestViewModel(
    sheetStateHandler: SheetStateHandler,
    navigator: ScreenNavigator2,
    pdfGenerator: PdfGenerator,
    observeConnectionStatus: ObserveConnectionStatusUseCase,
    observeDeviceSerialNumber: ObserveDeviceSerialNumberUseCase,
    observeDeviceName: ObserveDeviceNameUseCase,
    observeDeviceImage: ObserveDeviceImageUseCase,
    observeSelftestResult: ObserveSelftestResultUseCase,
    runSelftest: RunSelftestUseCase,
    observeEnrichedGridSettingConfiguration: ObserveEnrichedGridSettingConfigurationUseCase?,
) : ViewModel() {
    private val sheetStateHandler = sheetStateHandler
    private val navigator = navigator
    private val pdfGenerator = pdfGenerator

    private val sheetState =
        sheetStateHandler.getTypedScreenScopedBottomSheetStateOrHidden<SheetState.Selftest>()

    /**
     * Until the factory emits, the header shows no name, serial or image and a Connecting status.
     * Sharing stops when nothing collects.
     */
    private val connectionHeaderState = ConnectionHeaderStateFactory(
        observeConnectionStatus(),
        observeDeviceSerialNumber,
        observeDeviceName,
        observeDeviceImage,
    ).stateFlow.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        ConnectionHeaderUiState(
            null,
            null,
            null,
            UiDeviceConnectionStatus.Connecting
        )
    )

    /**
     * Carries PDF requests from the click extension functions, and null clears the current PDF
     * state. There is no replay, so an intent is only seen by a collector that is already
     * subscribed, that is while createPdfResult is active.
     */
    internal val pdfIntents = MutableSharedFlow<SelftestPdfIntent?>()

    /**
     * Wraps runSelftest in submittable. Its state flow is one of the two sources merged below.
     */
    internal val submittable = submittable(flowOf(Unit)) { runSelftest() }

    // Results of a running selftest and polled results, merged into the latest relevant one
    private val latestConfigurationResult = merge(
        submittable.state.map { state ->
            val origin = SelftestConfigurationResultOrigin.RUNNING
            // Idle and Error both count as a failed run. InProgress is the only case that yields
            // Running.
            when (state) {
                is SubmitState.Idle, is SubmitState.Error -> SelftestConfigurationState.Failed(origin)
                is SubmitState.Loading -> SelftestConfigurationState.Loading(origin)
                is SubmitState.InProgress -> SelftestConfigurationState.Running()
                is SubmitState.Success -> SelftestConfigurationState.Result(origin, state.data)
            }
        },
        observeSelftestResult().map { state ->
            val origin = SelftestConfigurationResultOrigin.POLLING
            // Polled load states map the same way, but they have no running step.
            when (state) {
                is LoadState.Idle, is LoadState.Error -> SelftestConfigurationState.Failed(origin)
                is LoadState.Loading -> SelftestConfigurationState.Loading(origin)
                is LoadState.Success -> SelftestConfigurationState.Result(origin, state.data)
            }
        },
    )
        .runningFold(
            SelftestConfigurationState.Loading(SelftestConfigurationResultOrigin.POLLING) as SelftestConfigurationState
        ) { current, new ->
            when (current) {
                // while a selftest is running, only results of the first origin keep the running state
                is SelftestConfigurationState.Running -> when (new.origin.ordinal) {
                    // While Running, an incoming state whose origin has ordinal 0 is ignored, so
                    // the running state is kept.
                    0 -> current
                    // An incoming state whose origin has ordinal 1 replaces Running, whatever that
                    // state is.
                    1 -> new
                    else -> throw NoWhenBranchMatchedException()
                }
                is SelftestConfigurationState.Failed,
                is SelftestConfigurationState.Loading,
                is SelftestConfigurationState.Result -> new
            }
        }
        .filter { it !is SelftestConfigurationState.Loading }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

    /**
     * Without the optional use case, one Resource.Empty is emitted, so the combine below still
     * receives a value and can emit.
     */
    private val gridSettingLoadState =
        observeEnrichedGridSettingConfiguration?.execute(listOf(ComponentId.CurrentDevice), false) ?: flowOf(app.apierror.Resource.Empty(null))

    /**
     * Only Result states produce PDF parameters. All other states map to null and are filtered
     * out, and distinctUntilChanged avoids restarting PDF handling for an equal parameter set.
     * latestConfigurationResult has no replay, so this only sees results emitted after it starts
     * collecting.
     */
    private val pdfParameter = combine(
        latestConfigurationResult,
        connectionHeaderState,
        gridSettingLoadState,
    ) { configurationResult, connectionHeader, gridSettings ->
        when (configurationResult) {
            is SelftestConfigurationState.Failed,
            is SelftestConfigurationState.Loading,
            is SelftestConfigurationState.Running -> null
            is SelftestConfigurationState.Result -> {
                // Picks the grid setting code of the current device. Any missing step yields null.
                val gridSetting = gridSettings.getOrNull()
                    ?.get(ComponentId.CurrentDevice)
                    ?.gridSettingCode
                    ?.value
                // Prefers the setting's name and falls back to its code id value.
                val gridSettingName = gridSetting?.let { it.name ?: it.gridSettingCodeId.value }
                val result = configurationResult.result
                // A missing name, serial number or grid setting becomes an empty string, while a
                // missing timestamp stays null.
                val deviceData = SelftestDeviceData(
                    gridSettingName ?: "",
                    connectionHeader.deviceName ?: "",
                    connectionHeader.serialNumber ?: "",
                    result.timestamp?.let { parseTimestamp(it) },
                )
                SelftestPdfResult(result, deviceData)
            }
        }
    }
        .filterNotNull()
        .distinctUntilChanged()

    /**
     * flatMapLatest cancels the PDF collection for the previous parameters when new ones arrive.
     * The initial null lets the combine in contentState emit before any PDF is requested.
     */
    private val pdfEffectTrigger = pdfParameter
        .flatMapLatest { createPdfResult(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Each pair of configuration result and PDF state is folded into a SelftestUiState, starting
     * from Idle. The Loading branch keeps the previous state.
     */
    private val contentState = latestConfigurationResult
        .combine(pdfEffectTrigger) { configurationResult, pdfResult -> configurationResult to pdfResult }
        .runningFold(SelftestUiState.Idle as SelftestUiState) { state, (configurationResult, pdfResult) ->
            when (configurationResult) {
                is SelftestConfigurationState.Failed -> SelftestUiState.Failed
                is SelftestConfigurationState.Loading -> state
                is SelftestConfigurationState.Running -> SelftestUiState.Running(0f)
                is SelftestConfigurationState.Result -> {
                    val result = configurationResult.result
                    // Branches on the position of the result status within its enum.
                    when (result.status.ordinal) {
                        0 -> SelftestUiState.NoResult
                        // Progress is the item count divided by 8, capped at 1. For example, 4
                        // items give 0.5, and 10 items give 1.25, which becomes 1.
                        1 -> SelftestUiState.Running((result.items.size.toFloat() / 8).coerceAtMost(1f))
                        // A finished status with no items is shown as no result rather than as a
                        // completed one.
                        2 -> if (result.items.isNotEmpty()) {
                            val time = result.timestamp?.let { parseTimestamp(it) }
                            // Before any PDF intent, or after the PDF state was reset with null,
                            // the result is shown as completed without a file.
                            when (val uri = pdfResult?.uri) {
                                null, is LoadState.Idle -> SelftestUiState.Result.Completed(time, null)
                                is LoadState.Loading -> SelftestUiState.Result.PdfLoading(time)
                                is LoadState.Success -> SelftestUiState.Result.Completed(
                                    time,
                                    SelftestPdfFile(uri.data, pdfResult.type)
                                )
                                is LoadState.Error -> SelftestUiState.Result.PdfFailed(time)
                            }
                        } else {
                            SelftestUiState.NoResult
                        }
                        // Status ordinal 3 shows the same failure state as a failed run.
                        3 -> SelftestUiState.Failed
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }

    /**
     * Lazily starts on the first collector and keeps running for the lifetime of viewModelScope.
     * Until it emits, the screen is idle, with a hidden sheet and a connecting header.
     */
    val uiState = combine(
        contentState,
        sheetState,
        connectionHeaderState
    ) { content, sheet, connectionHeader ->
        ScreenState(content, connectionHeader, sheet)
    }
        .stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        ScreenState(
            SelftestUiState.Idle,
            ConnectionHeaderUiState(
                null,
                null,
                null,
                UiDeviceConnectionStatus.Connecting
            ),
            SheetState.Hidden
        )
    )

    /**
     * Waits for PDF intents for one parameter set. Each new intent cancels the generation started
     * for the previous one.
     */
    private fun createPdfResult(pdfParameter: SelftestPdfResult): Flow<SelftestPdfGenerationState?> =
        pdfIntents.flatMapLatest { intent ->
            if (intent != null && pdfParameter.result.items.isNotEmpty()) {
                // The generator's states are paired with the intent type, which contentState
                // passes into SelftestPdfFile.
                pdfGenerator.generate(
                    intent.strings,
                    pdfParameter.deviceData,
                    pdfParameter.result.items,
                    intent.destination
                ).map { SelftestPdfGenerationState(it, intent.type) }
            } else {
                // A null intent, or a result without items, clears the PDF state to null.
                flowOf(null)
            }
        }

    /**
     * The string must be an ISO local date-time with no offset, and it is read as a UTC wall-clock
     * time. A string of any other shape makes parse throw.
     */
    private fun parseTimestamp(timestamp: String): ZonedDateTime =
        ZonedDateTime.ofLocal(
            LocalDateTime.parse(timestamp, DateTimeFormatter.ISO_LOCAL_DATE_TIME),
            ZoneId.of("UTC"),
            null
        )

}
