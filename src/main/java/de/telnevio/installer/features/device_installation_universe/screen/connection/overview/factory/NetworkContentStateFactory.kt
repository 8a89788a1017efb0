/*
 * Builds the connection overview's network content as a cold flow. Each collection reads the
 * supported features once, then watches Ethernet and Wi-Fi only for the features the current
 * device has. Each network's Resource stream is mapped to its screen state, and the two are
 * combined with the given header into one content state. The click handlers open the Ethernet or
 * Wi-Fi settings only when the state holds data for them.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory

import app.apierror.Resource
import app.braredex.UniverseBrareDexContentState as ConnectionContentState
import app.device.hasFeature
import app.device2.GarvaVoRequestType
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import braredex.BrareDexHeaderState
import connectionstate.EthernetState
import connectionstate.WifiState
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import de.telnevio.domain.device_installation_universe.interactor.connection.ConnectionInteractor
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.uistate.body.ConnectionBodyState
import feature.SupportedFeatureSource
import installation.OverviewInteractor
import installation.RequirementsInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import session.InstallationInteractor

/**
 * The network content of the connection overview (the view model's): the device's Ethernet and Wi-Fi,
 * each only where the device offers the feature
 * (network-ethernet, network-wlan), and the settings screens they open.
 */
internal class ConnectionNetworkContentStateFactory(
    private val commissioningMode: UniverseCommissioningMode,
    private val scope: CoroutineScope,
    private val navigator: ScreenNavigator2,
    private val overviewInteractor: OverviewInteractor,
    private val connectionInteractor: ConnectionInteractor,
    private val requirementsInteractor: RequirementsInteractor,
    private val installationInteractor: InstallationInteractor,
    private val supportedFeatureRepository: SupportedFeatureSource,
) {
    /**
     * Nothing runs until the flow is collected. Every collector reads the features again, but only
     * the first emission, so features that change later do not alter a running flow.
     */
    fun createState(headerState: BrareDexHeaderState): Flow<ConnectionContentState> = flow {
        val features = supportedFeatureRepository.source.supportedFeatures().first()
        val device = GarvaVoRequestType.ComponentId.CurrentDevice
        // A device without the Ethernet feature gets one NotAvailable value and its Ethernet is
        // never observed.
        val ethernet = if (features.hasFeature(FeatureType.NetworkEthernet, device)) {
            overviewInteractor.observeEthernet().map {
                // A Success with a null value counts as NotAvailable, the same as Empty and Error.
                when (it) {
                    is Resource.Loading -> EthernetState.Loading
                    is Resource.Success -> it.value?.let(EthernetState::Data) ?: EthernetState.NotAvailable
                    is Resource.Empty, is Resource.Error -> EthernetState.NotAvailable
                }
            }
        } else flowOf(EthernetState.NotAvailable)
        // Wi-Fi follows the Ethernet rule: it is observed only when the device has the WLAN
        // feature, and null, empty or error values all map to WifiNotAvailable.
        val wifi = if (features.hasFeature(FeatureType.NetworkWlan, device)) {
            overviewInteractor.observeWifi().map {
                when (it) {
                    is Resource.Loading -> WifiState.WifiLoading
                    is Resource.Success -> it.value?.let(WifiState::WifiSuccess) ?: WifiState.WifiNotAvailable
                    is Resource.Empty, is Resource.Error -> WifiState.WifiNotAvailable
                }
            }
        } else flowOf(WifiState.WifiNotAvailable)
        // combine emits only after both sources have emitted once; flowOf emits at once, so a
        // missing feature never holds back the other network. After that, a new value on either
        // side produces a new content state.
        emitAll(combine(ethernet, wifi) { e, w -> ConnectionContentState(headerState, ConnectionBodyState.Connections(e, w), false) })
    }

    /** The device is connected to a network (Ethernet link or Wi-Fi). */
    fun isConnectionReady(state: ConnectionBodyState.Connections): Boolean =
        requirementsInteractor.isNetworkConfigured(state.ethernet, state.wifi)

    /**
     * Only a Data state opens the settings; a click while Ethernet is loading or not available
     * does nothing.
     */
    fun onEthernetConnectionClick(state: ConnectionBodyState.Connections) {
        (state.ethernet as? EthernetState.Data)?.let {
            navigator.navigate(UniverseNavigationRoute.DeviceInitializationRoute.EthernetSettingsScreen(it.ethernet))
        }
    }

    /**
     * Only a WifiConnectionHolder with non-null connection info opens the Wi-Fi settings; they
     * receive its SSID and enabled flag.
     */
    fun onWifiConnectionClick(state: ConnectionBodyState.Connections) {
        (state.wifi as? WifiState.WifiConnectionHolder)?.wifiConnectionInfo?.let {
            navigator.navigate(UniverseNavigationRoute.DeviceInitializationRoute.WifiSettingsOverviewScreen(it.ssid, it.isWifiEnabled))
        }
    }
}
