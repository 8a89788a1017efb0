/*
 * Builds connection overview content for the commissioning mode it was created with. Requirements,
 * shared overview state and commissioning tracker state are each turned into flows in factoryScope
 * with WhileSubscribed. Their upstreams run only while something collects, and the shared ones
 * replay one value to late collectors. createContentState picks a source per mode: the shared
 * default network state, a Wi-Fi connect flow built from stored shared credentials, or a fixed
 * empty body. isConnectionReady judges a content body.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory

import app.apierror.Resource
import commissioning.CommissioningTracker
import app.braredex.ConnectionContentState
import braredex.BrareDexHeaderState
import connectionstate.EthernetState
import connectionstate.WifiState2
import de.telnevio.apps.android.digitaltwin.entity.network.wifi.WifiState
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.uistate.body.ConnectionBodyState
import app.installation.WifiCredentials
import interactor.ConnectionInteractor
import interactor.ContextDataStore
import interactor.OverviewInteractor
import interactor.RequirementsInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import app.navigation2.ScreenNavigator2

internal class ConnectionNetworkContentStateFactory(
    private val commissioningMode: UniverseCommissioningMode,
    factoryScope: CoroutineScope,
    private val connectionState: ScreenNavigator2,
    requirementsInteractor: RequirementsInteractor,
    private val networkStatusSource: ConnectionInteractor,
    private val wifiConnector: ContextDataStore,
    overviewInteractor: OverviewInteractor,
    commissioningTracker: CommissioningTracker,
) {

    /**
     * Starts as Resource.Loading(null), so readers have a value before the first requirements
     * emission.
     */
    private val requirementsState = requirementsInteractor.requirements.observe().stateIn(
        factoryScope,
        SharingStarted.WhileSubscribed(),
        Resource.Loading(null),
    )

    private val mapped = SpecialMappedStateFlow(requirementsState)

    private val wifiConfigTransform = WifiConfigUiStateTransform()

    /**
     * runningFold emits the WifiLoading seed first, so collectors see loading before any
     * requirement arrives. Each later value is folded into the previous result by the transform.
     */
    val wifiConfigUiState = mapped.runningFold(
        WifiState2.WifiLoading,
        wifiConfigTransform,
    ).shareIn(
        factoryScope,
        SharingStarted.WhileSubscribed(),
        1,
    )

    val wifiConfigState = SpecialMappedWifiFlow(overviewInteractor.sharedState.observe()).shareIn(
        factoryScope,
        SharingStarted.WhileSubscribed(),
        1,
    )

    /**
     * transformLatest cancels the block still running for the previous tracker state when a new
     * state arrives. The block is given this factory.
     */
    val defaultNetworkState = commissioningTracker.stateSource.observe().transformLatest(
        SpecialFlatMapLatestFlow(this),
    ).shareIn(
        factoryScope,
        SharingStarted.WhileSubscribed(),
        1,
    )

    /**
     * DEFAULT_FLOW, and SHARED_FLOW without credentials, both build on the shared
     * defaultNetworkState, so their callers share one upstream subscription.
     */
    fun createContentState(headerState: BrareDexHeaderState): Flow<ConnectionContentState> =
        when (commissioningMode) {
            UniverseCommissioningMode.DEFAULT_FLOW -> {
                DefaultNetworkUiStateFlow(defaultNetworkState, headerState)
            }

            UniverseCommissioningMode.SHARED_FLOW -> {
                val sharedWifiSource = networkStatusSource.wifiCredentialsSource
                // Credentials are read once at call time and are not observed. Credentials stored
                // later take effect only on the next call.
                when (val wifiCredentials = sharedWifiSource.current()) {
                    is WifiCredentials.WifiCredentialsNotSet -> DefaultNetworkUiStateFlow(defaultNetworkState, headerState)

                    is WifiCredentials.WifiCredentialsData -> {
                        val ssid = wifiCredentials.ssid
                        val password = wifiCredentials.password
                        val security = wifiCredentials.securityMode
                        val connectFlow = wifiConnector.dataSource.connect(ssid, password, security, null)
                        val flowDataConnectionState =
                            CopyNetworkUiStateFlatMapLatestFlow(headerState, this)
                        // A new connect emission cancels the mapping of the previous one. Unlike
                        // the default path, no shareIn is applied here.
                        connectFlow.transformLatest(flowDataConnectionState)
                    }
                }
            }

            // Fixed-medium modes show only the header with an empty body, not loading.
            UniverseCommissioningMode.ETHERNET,
            UniverseCommissioningMode.WIFI,
            -> flowOf(
                ConnectionContentState(
                    headerState = headerState,
                    bodyState = ConnectionBodyState.Empty,
                    isLoading = false,
                ),
            )
        }

    companion object {

        /**
         * Ready when either medium is connected. Wi-Fi must be WifiSuccess with status Connected,
         * and Ethernet must be EthernetData with isConnected. Example: connected Ethernet with
         * Wi-Fi still loading gives true.
         */
        fun isConnectionReady(bodyState: ConnectionBodyState.Content): Boolean {
            val isWifiReady = bodyState.wifiState is WifiState2.WifiSuccess &&
                bodyState.wifiState.wifiConnectionInfo.wifiState.connectionStatus == WifiState.ConnectionStatus.Connected
            val isEthernetReady =
                bodyState.ethernetState is EthernetState.EthernetData && bodyState.ethernetState.ethernet.isConnected
            return isEthernetReady || isWifiReady
        }
    }
}
