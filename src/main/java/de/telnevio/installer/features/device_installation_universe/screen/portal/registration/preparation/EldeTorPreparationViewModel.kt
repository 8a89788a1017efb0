/*
 * Drives a preparation screen that first runs a device connection step. Depending on the cluster
 * type, it then either moves straight on to a pic/rid screen or runs a portal pre-registration
 * check before moving to an auto-update screen. The connection result is held in one shared state,
 * and each cluster-type path turns it into a Resource<Unit> stream that navigates as a side
 * effect. Every result both sets the legacy bottom sheet and becomes a LoadState, which uiState
 * combines with the visible sheet. Two retry signals restart either the connection step or only
 * the pre-registration check.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.preparation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apierror.ApiError
import app.apierror.Resource
import app.apierror.mapToUnit
import de.telnevio.domain.device_installation_universe.interactor.connection.InterruptDeviceConnectionAwaitCommissioningPossibleUseCase
import de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation.PortalPreRegistrationChecker
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.device.ClusterTypeUtils
import app.di.ServiceHolder
import app.holder2.QuestionHolder
import app.installation.DevicePictureState
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.loadstate.LoadState
import app.loadstate.EldeTorPreparationUiState
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute

class EldeTorPreparationViewModel(
    @JvmField val bottomSheet: SheetStateHandler,
    @JvmField val navigator: ScreenNavigator2,
    private val deviceConnection: QuestionHolder,
    serviceHolder: ServiceHolder,
    connection: InterruptDeviceConnectionAwaitCommissioningPossibleUseCase,
    private val checkPreRegistrationUseCase: PortalPreRegistrationChecker,
) : ViewModel() {

    /**
     * Emitting restarts connection.execute() through flatMapLatest below; with no replay or
     * buffer, an emit made while nothing collects is lost.
     */
    private val subDeviceRetrySignal = MutableSharedFlow<Unit>()

    /**
     * Started eagerly, so the connection step runs as soon as the view model exists and is shared
     * by both cluster-type paths; onStart gives the first run without a retry.
     */
    private val connectionSwitchState =
        subDeviceRetrySignal
            .onStart { emit(Unit) }
            .flatMapLatest { connection.execute() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, Resource.Loading())

    private val clusterType = serviceHolder.service.clusterTypeFlow()

    private val nonSubDeviceRetrySignal = MutableSharedFlow<Unit>()

    /**
     * Only content sheets reach the UI; any other legacy state shows as Hidden.
     */
    private val sheetState: Flow<SheetState.SheetStateBase> =
        bottomSheet.legacyState.map {
            if (it is SheetState.SheetStateContent) it else SheetState.Hidden
        }

    private val contentState: Flow<LoadState> =
        clusterType
            .flatMapLatest {
                if (ClusterTypeUtils.isSupported(it)) {
                    subDeviceClusterTypePreparation()
                } else {
                    nonSubDeviceClusterTypePreparation()
                }.map { state -> state to it }
            }
            // paired with the cluster type, so equal results still pass after the cluster type changes
            .distinctUntilChanged()
            .map { pair -> pair.first }
            .onEach { handleSheetWithResult(it) }
            .map { result -> result.toLoadState() }

    /**
     * Kept alive for two seconds after the last subscriber leaves, so a brief unsubscribe does not
     * restart the upstream flows.
     */
    val uiState =
        combine(contentState, sheetState) { loadState, sheetState ->
            EldeTorPreparationUiState(loadState, sheetState)
        }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(2000L),
                EldeTorPreparationUiState(LoadState.LoadingState.INSTANCE, SheetState.Hidden),
            )


    private fun subDeviceClusterTypePreparation() =
        connectionSwitchState
            .map {
                // Errors other than connection errors count as success, so the user still moves on
                // to the pic/rid screen; connection errors stay errors and bring up the
                // connection-error sheet.
                if (it is Resource.Error && !it.isConnectionError()) {
                    Resource.Success(Unit)
                } else {
                    it
                }
            }
            .onEach { connectionResult ->
                if (connectionResult is Resource.Success) {
                    navigator.showScreen(UniverseNavigationRoute.EldeTorPicRoute.EldeTorPicRidScreen)
                }
            }

    private fun nonSubDeviceClusterTypePreparation() =
        connectionSwitchState
            .flatMapLatest {
                // Only a successful connection starts the check by itself; after an error, the
                // error is shown first and the check waits for a retry click.
                when (it) {
                    is Resource.Loading,
                    -> flowOf(it) // skip further flow processing
                    is Resource.Empty -> flowOf(it)
                    is Resource.Success -> buildPreRegistrationCheckFlow(true)
                    is Resource.Error ->
                        buildPreRegistrationCheckFlow(false)
                            .onStart { emit(it) }
                }
            }

    /**
     * With withTrigger true the check runs once at once; otherwise it waits for
     * nonSubDeviceRetrySignal. Each trigger reads the current device picture state for the check,
     * and a success navigates with the returned registration info before the result is reduced to
     * Resource<Unit>.
     */
    private fun buildPreRegistrationCheckFlow(withTrigger: Boolean) =
        nonSubDeviceRetrySignal
            .run { onStart { if (withTrigger) emit(Unit) } }
            .flatMapLatest { deviceConnection.value.pictureState() }
            .flatMapLatest {
                when (it) {
                    is DevicePictureState.NotSet ->
                        checkPreRegistrationUseCase.checkPreRegistration("", "", null)
                    is DevicePictureState.Data ->
                        checkPreRegistrationUseCase.checkPreRegistration(it.pic, it.rid, null)
                }
            }
            .onEach { result ->
                when (result) {
                    is Resource.Success ->
                        navigator.showScreen(
                            UniverseNavigationRoute.EldeTorPicRoute.EldeTorAutoUpdateScreen(result.value!!.registrationInfo),
                        )
                    else -> {}
                }
            }
            .map { it.mapToUnit() }

    /**
     * Routes the retry by the current cluster type: supported types rerun the connection step,
     * which also feeds the other path's shared state, while other types rerun only the
     * pre-registration check.
     */
    fun onRetryPreRegistrationCheckClick() =
        viewModelScope.launch {
            if (ClusterTypeUtils.isSupported(clusterType.first())) {
                subDeviceRetrySignal.emit(Unit)
            } else {
                nonSubDeviceRetrySignal.emit(Unit)
            }
        }

    /**
     * Empty and non-connection errors show the default sheet, connection errors show the
     * connection-error sheet, and loading or success hides it.
     */
    private fun handleSheetWithResult(result: Resource<Unit>) =
        when (result) {
            is Resource.Empty -> bottomSheet.setLegacySheetState(SheetState.SheetStateContent.Default)
            is Resource.Error ->
                if (result.isConnectionError()) {
                    bottomSheet.setLegacySheetState(SheetState.SheetStateContent.ConnectionError)
                } else {
                    bottomSheet.setLegacySheetState(SheetState.SheetStateContent.Default)
                }
            is Resource.Loading, is Resource.Success -> bottomSheet.setLegacySheetState(SheetState.Hidden)
        }

    /**
     * Success carries no content here, so it maps to EmptyState just as Empty does.
     */
    private fun Resource<Unit>.toLoadState() =
        when (this) {
            is Resource.Loading -> LoadState.LoadingState.INSTANCE
            is Resource.Error ->
                if (this.isConnectionError()) {
                    LoadState.NoInternetErrorState.INSTANCE
                } else {
                    LoadState.ErrorState.INSTANCE
                }
            is Resource.Empty, is Resource.Success -> LoadState.EmptyState.INSTANCE
        }

    /**
     * Server connection failures, backend timeouts and TLS handshake failures count as connection
     * errors; the sheet, the load state and the sub-device path all branch on this.
     */
    private fun Resource.Error<*>.isConnectionError() =
        reason == ApiError.ServerConnection.INSTANCE || reason == ApiError.BackendTimeout.INSTANCE || throwable is SSLHandshakeException
}
