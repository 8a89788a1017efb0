/*
 * Builds the connection screen's state by following the device's Wi-Fi connection, then routing a
 * connected device through login, firmware-support, system-time and self-test steps chosen by the
 * commissioning mode's ordinal. The shared connection flow is paired with its previous status and
 * combined with the header state; the status picks a body, and once connected, the requirements
 * check and stored credentials choose between login content and a mode-specific flow built from
 * the injected state factories. That content is combined with the sheet state and held in a
 * StateFlow. Several branches set sheets or navigate as side effects while they are collected, so
 * collecting uiState is what triggers those actions.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import check.ConnectionCheckInteractor
import commissioning.isModeEnabled
import connectionstatus.isEstablished
import app.braredex.UniverseBrareDexContentState as ConnectionContentState
import app.braredex.UniverseBrareDexUiState as BrareDexUiState
import app.holder2.AnswerHolder
import credentials.CredentialsInteractor
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import de.telnevio.domain.device_installation_universe.entity.connection.DeviceConnectionConfig
import de.telnevio.domain.device_installation_universe.interactor.device.CheckUniverseCommissioningRequirementsUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceImageUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceNameUseCase
import de.telnevio.domain.extensions.withPreviousValue as withPrevious
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler as BottomSheetController
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.common.entity.connection.UiDeviceConnectionStatus
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory.ConnectionFirmwareSupportStateFactory
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory.ConnectionHeaderStateFactory
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory.ConnectionLoginContentStateFactory
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory.ConnectionNetworkContentStateFactory
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory.ConnectionSystemTimeSubmissionStateFactory
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory.ConnectionSystemTimeValidCheckStateFactory
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory.ConnectionFirmwareSupportState as FirmwareSupportState
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory.ConnectionSystemTimeValidCheckState as SystemTimeCheckState
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.uistate.body.ConnectionBodyState
import de.telnevio.domain.device_installation_universe.interactor.time.CheckSystemTimeValidUseCase
import de.telnevio.domain.device_installation_universe.interactor.time.DeviceEventHandler
import de.telnevio.domain.device_installation_universe.interactor.time.CheckSystemTimeValidUseCase as DeviceStateHandler
import feature.SupportedFeatureSource
import app.device.hasFeature
import braredex.BrareDexHeaderState as ConnectionHeaderState
import de.telnevio.domain.device_installation_universe.interactor.connection.ConnectionInteractor
import installation.InstallationBottomSheets
import session.InstallationInteractor
import installation.OverviewInteractor
import installation.RequirementsInteractor
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import login.LoginInteractor
import overviewstate.ConnectionStatusWithHeader
import overviewstate.RequirementsWithCredentials
import app.apierror.Resource
import resource.ResourceError
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import config.SessionHolder
import app.device2.GarvaVoRequestType
import app.connection.state.ConnectionState as ConnectionStatus
import status.RequirementError
import app.deviceinfo.DeviceInfoState
import wifi.ConfigHolder
import app.sheet.SheetStateHolder

/**
 * Opt-in is needed for flatMapLatest and transformLatest, which the state pipeline below relies
 * on.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class UniverseBrareDexViewModel(
    connectionConfig: DeviceConnectionConfig,
    internal val universeCommissioningMode: UniverseCommissioningMode,
    internal val navigator: ScreenNavigator2,
    private val bottomSheetController: BottomSheetController,
    internal val sheetController: SheetStateHolder,
    configHolder: ConfigHolder,
    private val checkRequirementsUseCase: CheckUniverseCommissioningRequirementsUseCase,
    installationInteractor: InstallationInteractor,
    overviewInteractor: OverviewInteractor,
    loginInteractor: LoginInteractor,
    credentialsInteractor: CredentialsInteractor,
    requirementsInteractor: RequirementsInteractor,
    connectionInteractor: ConnectionInteractor,
    private val installationBottomSheets: InstallationBottomSheets,
    sessionHolder: SessionHolder,
    private val supportedFeatureRepository: SupportedFeatureSource,
    observeDeviceNameUseCase: ObserveDeviceNameUseCase,
    observeDeviceImageUseCase: ObserveDeviceImageUseCase,
    answerHolder: AnswerHolder,
    connectionCheckInteractor: ConnectionCheckInteractor,
    deviceStateHandler: DeviceStateHandler,
    deviceConfigHandler: CheckSystemTimeValidUseCase,
    deviceEventHandler: DeviceEventHandler,
) : ViewModel() {
    /**
     * Built only from the connection config, so a header is available before any flow emits; it
     * serves as the initial uiState header and is handed to the header factory.
     */
    private val deviceInfoState = with(connectionConfig) {
        DeviceInfoState(serialNumber, deviceName, deviceImage)
    }

    /**
     * The connect flow is shared with replay 1 so uiState and the header factory use one
     * connection and a late subscriber gets the latest status at once; WhileSubscribed stops
     * collecting it when no subscriber is left and collects the returned flow again on the next
     * subscription.
     */
    private val connection = with(connectionConfig) {
        configHolder.source.connect(ssid, psk, shouldChangeWifi)
    }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 1)

    /**
     * Only changes of this flag matter, since the requirements check below ignores its value;
     * toggleSelftestRunning flips it, and the resulting StateFlow starts as Resource.Loading,
     * which createConnectedState shows as PreparingDevice until the check emits.
     */
    private val isSelfTestEnabled = MutableStateFlow(false)

    // Every change of the flag restarts the requirements check
    internal val selftestCheckResult = isSelfTestEnabled.flatMapLatest { _ ->
        checkRequirementsUseCase()
    }.stateIn(viewModelScope, SharingStarted.Lazily, Resource.Loading(null))

    /**
     * Shared with replay 1 because both the header factory and createConnectedState combine it,
     * and the second subscriber still needs the last stored-credentials result.
     */
    private val credentials = credentialsInteractor.source.observeStoredCredentials()
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 1)

    /**
     * Gets the same credentials, requirements and connection flows as the body, so the header
     * follows the same connection and check results that the body uses.
     */
    private val connectionHeaderStateFactory = ConnectionHeaderStateFactory(
        deviceInfoState,
        observeDeviceNameUseCase,
        observeDeviceImageUseCase,
        answerHolder,
        credentials,
        selftestCheckResult,
        connection
    )

    internal val loginContentStateFactory = ConnectionLoginContentStateFactory(
        viewModelScope,
        sessionHolder,
        loginInteractor
    )

    internal val postCommissioningStateFactory = ConnectionNetworkContentStateFactory(
        universeCommissioningMode,
        viewModelScope,
        navigator,
        overviewInteractor,
        connectionInteractor,
        requirementsInteractor,
        installationInteractor,
        supportedFeatureRepository
    )

    internal val preCommissioningStateFactory = ConnectionFirmwareSupportStateFactory(
        connectionCheckInteractor,
        sheetController,
        viewModelScope,
    )

    internal val selftestStateFactory = ConnectionSystemTimeValidCheckStateFactory(
        deviceConfigHandler,
        sheetController,
        navigator,
        viewModelScope
    )

    /**
     * The menu callback is passed as a function reference, and this factory's systemTimeState
     * overrides the loading flag of every connected content state in createConnectedState.
     */
    internal val systemTimeStateFactory = ConnectionSystemTimeSubmissionStateFactory(
        viewModelScope,
        sheetController,
        navigator,
        universeCommissioningMode,
        deviceStateHandler,
        deviceEventHandler,
        ::goBackToMainMenu,
    )

    /**
     * Each connection status is combined with the status before it and with the header;
     * flatMapLatest cancels the body flow of an older status as soon as a newer one arrives, so
     * side effects of a stale branch stop.
     */
    val uiState = combine(
        connection.withPrevious(),
        connectionHeaderStateFactory.createState(),
    ) { statusChange, headerState ->
        ConnectionStatusWithHeader(statusChange.first, statusChange.second, headerState)
    }.flatMapLatest { statusWithHeader ->
        val previousStatus = statusWithHeader.previousStatus
        val headerState = statusWithHeader.headerState
        when (statusWithHeader.status) {
            is ConnectionStatus.IdleState -> {
                // A null previous status, as on the first emission, counts as not established. For
                // example, Connected followed by IdleState shows Idle, while IdleState as the
                // first status shows Loading.
                val bodyState = if (previousStatus?.isEstablished() ?: false) {
                    ConnectionBodyState.Idle
                } else {
                    ConnectionBodyState.Loading
                }
                flowOf(ConnectionContentState(headerState, bodyState, false))
            }

            is ConnectionStatus.LostState, is ConnectionStatus.ErrorState, is ConnectionStatus.WifiDisabledState ->
                flowOf(ConnectionContentState(headerState, ConnectionBodyState.Idle, false))

            is ConnectionStatus.Connected -> createConnectedState(headerState)
        }
    }.combine(sheetController.state) { contentState, sheetState ->
        BrareDexUiState(contentState, sheetState, universeCommissioningMode)
    }.stateIn(
        scope = viewModelScope,
        started = when (universeCommissioningMode.ordinal) {
            // Ordinal 1 keeps the pipeline and its side effects running in viewModelScope after
            // the UI stops collecting; the other ordinals stop upstream as soon as the last
            // collector leaves, and any ordinal outside 0 to 3 throws.
            1 -> SharingStarted.Lazily
            0, 2, 3 -> SharingStarted.WhileSubscribed(0)
            else -> throw NoWhenBranchMatchedException()
        },
        initialValue = BrareDexUiState(
            ConnectionContentState(
                ConnectionHeaderState(deviceInfoState, UiDeviceConnectionStatus.Connecting),
                ConnectionBodyState.Loading,
                false
            ),
            SheetState.Hidden,
            universeCommissioningMode
        )
    )

    /**
     * Restarts the content flow whenever the requirements result or the stored credentials change,
     * and the final combine replaces the loading flag of whichever branch is active with the
     * system-time submission state.
     */
    private fun createConnectedState(headerState: ConnectionHeaderState): Flow<ConnectionContentState> =
        combine(selftestCheckResult, credentials) { requirements, storedCredentials ->
            RequirementsWithCredentials(requirements, storedCredentials)
        }.flatMapLatest { state ->
            when (val requirements = state.requirements) {
                is Resource.Empty, is Resource.Error -> {
                    // An IncompatibleFirmware error leaves the body Idle under its sheet, as an Empty result or any
                    // other error falls back to Idle.
                    val bodyState = if (requirements is Resource.Error && requirements.reason is RequirementError.IncompatibleFirmware) {
                        ConnectionBodyState.Idle
                    } else {
                        ConnectionBodyState.Idle
                    }
                    // The sheet is set when this single item is collected, so it is shown again
                    // each time this branch is re-entered, for instance when credentials change
                    // while the requirements error persists.
                    flowOf(ConnectionContentState(headerState, bodyState, false)).onEach {
                        showRequirementsErrorSheet(requirements)
                    }
                }

                is Resource.Loading -> flowOf(
                    ConnectionContentState(headerState, ConnectionBodyState.PreparingDevice, false)
                )

                is Resource.Success -> {
                    // Any value other than true counts as not fulfilled.
                    val requirementsFulfilled = requirements.value == true
                    // With empty credentials, login is needed only if the requirements are
                    // fulfilled. For example, requirements false with Resource.Empty credentials
                    // skips login and goes to the mode flow, where ordinal 3 leads to
                    // CreateLocalAdminScreen and ordinal 2 to the RequirementsNotFulfilled sheet.
                    val needsLogin = when (state.credentials) {
                        is Resource.Empty -> requirementsFulfilled
                        is Resource.Error, is Resource.Loading -> true
                        is Resource.Success -> false
                    }
                    if (needsLogin) {
                        loginContentStateFactory.createState(headerState)
                    } else {
                        // Ordinal 3 goes to firmware update and ordinal 2 to self-test; any
                        // ordinal outside 0 to 3 throws.
                        when (universeCommissioningMode.ordinal) {
                            0 -> createPostLoginContentUiStateCommissioning(headerState)
                            1 -> createPostLoginContentUiStatePreCommissioning(headerState)
                            3 -> createPostLoginContentUiStateFirmwareUpdate(headerState, requirementsFulfilled)
                            2 -> createPostLoginContentUiStateSelftest(headerState, requirementsFulfilled)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
        }.combine(systemTimeStateFactory.systemTimeState) { contentState, isSubmitting ->
            contentState.copy(isLoading = isSubmitting)
        }

    /**
     * An Empty result has no error, so it is treated as ResourceError.Generic; any error that is
     * not a RequirementError gets the general retry sheet for the requirements check.
     */
    private fun showRequirementsErrorSheet(requirements: Resource<Boolean>) {
        val error = if (requirements is Resource.Error) requirements.reason else ResourceError.Generic
        val sheetState: SheetState.UniverseBrareDex = if (error is RequirementError) {
            createRequirementErrorSheetState(error)
        } else {
            SheetState.UniverseBrareDex.GeneralRetry(
                SheetState.UniverseBrareDex.GeneralRetryOption.UniverseRequirements
            )
        }
        sheetController.setSheetState(sheetState)
    }

    /**
     * The when has no else branch, so a new RequirementError case will not compile until it is
     * given a sheet here.
     */
    private fun createRequirementErrorSheetState(error: RequirementError): SheetState.UniverseBrareDex = when (error) {
        RequirementError.UnsupportedDevice -> SheetState.UniverseBrareDex.UnsupportedDevice
        RequirementError.MissingPermission -> SheetState.UniverseBrareDex.MissingPermission
        RequirementError.IncompatibleFirmware -> SheetState.UniverseBrareDex.IncompatibleFirmware
    }

    /**
     * Runs the firmware-support check first, then the system-time check, and only after both
     * succeed hands over to the post-commissioning content. Unsupported firmware or an error at
     * either step leaves the body Idle. A new firmware state cancels the inner system-time flow.
     */
    private fun createPostLoginContentUiStateCommissioning(headerState: ConnectionHeaderState): Flow<ConnectionContentState> =
        preCommissioningStateFactory.state.flatMapLatest { firmwareSupportState ->
            when (firmwareSupportState) {
                is FirmwareSupportState.Error -> flowOf(ConnectionContentState(headerState, ConnectionBodyState.Idle, false))
                is FirmwareSupportState.Loading -> flowOf(ConnectionContentState(headerState, ConnectionBodyState.Loading, false))
                is FirmwareSupportState.Success -> if (firmwareSupportState.isFirmwareSupported) {
                    selftestStateFactory.state.flatMapLatest { systemTimeState ->
                        when (systemTimeState) {
                            is SystemTimeCheckState.Error -> flowOf(ConnectionContentState(headerState, ConnectionBodyState.Idle, false))
                            is SystemTimeCheckState.Loading -> flowOf(ConnectionContentState(headerState, ConnectionBodyState.Loading, false))
                            is SystemTimeCheckState.Success -> postCommissioningStateFactory.createState(headerState)
                        }
                    }
                } else {
                    flowOf(ConnectionContentState(headerState, ConnectionBodyState.Idle, false))
                }
            }
        }

    /**
     * Same gating as the commissioning flow but without the system-time step; transformLatest with
     * emitAll forwards the post-commissioning content until a new firmware state arrives.
     */
    private fun createPostLoginContentUiStatePreCommissioning(headerState: ConnectionHeaderState): Flow<ConnectionContentState> =
        preCommissioningStateFactory.state.transformLatest { firmwareSupportState ->
            when (firmwareSupportState) {
                is FirmwareSupportState.Error -> emit(ConnectionContentState(headerState, ConnectionBodyState.Idle, false))
                is FirmwareSupportState.Loading -> emit(ConnectionContentState(headerState, ConnectionBodyState.Loading, false))
                is FirmwareSupportState.Success -> if (firmwareSupportState.isFirmwareSupported) {
                    emitAll(postCommissioningStateFactory.createState(headerState))
                } else {
                    emit(ConnectionContentState(headerState, ConnectionBodyState.Idle, false))
                }
            }
        }

    /**
     * Emits Idle and navigates as a side effect when that item is collected. Because only ordinal
     * 3 reaches this function, the local-admin route is always created with isPostCommissioning
     * true, from the 2, 3 branch.
     */
    private fun createPostLoginContentUiStateFirmwareUpdate(
        headerState: ConnectionHeaderState,
        requirementsFulfilled: Boolean
    ): Flow<ConnectionContentState> =
        flowOf(ConnectionContentState(headerState, ConnectionBodyState.Idle, false)).onEach {
            val route = if (requirementsFulfilled) {
                UniverseNavigationRoute.ClusterTypeRoute.FirmwareUpdateScreen
            } else {
                val isPostCommissioning = when (universeCommissioningMode.ordinal) {
                    0, 1 -> false
                    2, 3 -> true
                    else -> throw NoWhenBranchMatchedException()
                }
                UniverseNavigationRoute.DeviceInitializationRoute.CreateLocalAdminScreen(universeCommissioningMode, isPostCommissioning)
            }
            navigator.navigate(route)
        }

    /**
     * Idle is emitted before the decision so the body settles while a sheet opens or navigation
     * happens; unsupported firmware emits Idle and does nothing more here. Checks run in order:
     * feature support first, then requirements. For example, supported firmware with requirements
     * false on a device with the feature shows RequirementsNotFulfilled.
     */
    private fun createPostLoginContentUiStateSelftest(
        headerState: ConnectionHeaderState,
        requirementsFulfilled: Boolean
    ): Flow<ConnectionContentState> =
        preCommissioningStateFactory.state.transformLatest { firmwareSupportState ->
            when (firmwareSupportState) {
                is FirmwareSupportState.Error -> emit(ConnectionContentState(headerState, ConnectionBodyState.Idle, false))
                is FirmwareSupportState.Loading -> emit(ConnectionContentState(headerState, ConnectionBodyState.Loading, false))
                is FirmwareSupportState.Success -> {
                    emit(ConnectionContentState(headerState, ConnectionBodyState.Idle, false))
                    if (firmwareSupportState.isFirmwareSupported) {
                        if (!isSelftestSupported()) {
                            sheetController.setSheetState(SheetState.UniverseBrareDex.SelftestNotSupported)
                        } else if (!requirementsFulfilled) {
                            sheetController.setSheetState(SheetState.UniverseBrareDex.RequirementsNotFulfilled)
                        } else {
                            navigator.navigate(UniverseNavigationRoute.DeviceInitializationRoute.SelftestScreen)
                        }
                    }
                }
            }
        }

    /**
     * Suspends until the supported-features flow emits, then checks only that first list for the
     * self-test feature on the current device.
     */
    private suspend fun isSelftestSupported(): Boolean =
        supportedFeatureRepository.source.supportedFeatures().first().hasFeature(
            FeatureType.Selftest,
            GarvaVoRequestType.ComponentId.CurrentDevice
        )

    /**
     * Installation-scoped sheets are hidden before leaving, so none stay open over the home
     * screen.
     */
    fun goBackToMainMenu() {
        installationBottomSheets.installationScopedBottomSheetFlow.hideAll()
        navigator.showHomeScreen()
    }

    fun hideSheet() {
        sheetController.setSheetState(SheetState.Hidden)
    }

    /**
     * The sheet is hidden first so the prompt that led here closes; flipping the flag then
     * restarts the requirements check, and because the value always changes, the StateFlow cannot
     * drop the update as a duplicate.
     */
    fun toggleSelftestRunning() {
        hideSheet()
        isSelfTestEnabled.update { value ->
            !value
        }
    }

    /**
     * When the mode check passes, back leaves to the home screen; otherwise this screen's sheet is
     * hidden and the separate bottom-sheet controller is told its sheet was dismissed.
     */
    fun onBackPressed() {
        if (universeCommissioningMode.isModeEnabled()) {
            goBackToMainMenu()
        } else {
            hideSheet()
            bottomSheetController.setSheetState(SheetState.SheetStateKind.Dismissed)
        }
    }
}
