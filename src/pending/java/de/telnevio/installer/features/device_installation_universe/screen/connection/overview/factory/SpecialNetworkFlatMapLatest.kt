/*
 * Builds the default network body stream from a device's supported features. Each network type the
 * features include uses a live source flow. A missing type is replaced by one not-available value,
 * and the two streams are combined into DefaultNetwork bodies.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory

import connectionstate.EthernetState
import connectionstate.WifiState
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.uistate.body.ConnectionBodyState
import device.hasFeature
import app.device2.GarvaVoRequestType.ComponentId.CurrentDevice as AfciGridSettingKey
import domain.features.SupportedFeatures
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class SpecialNetworkFlatMapLatest(
    private val sourceFlows: ConnectionNetworkContentStateFactory,
) {
    suspend operator fun invoke(collector: FlowCollector<ConnectionBodyState.DefaultNetwork>, features: SupportedFeatures) {
        // Both feature checks use the AfciGridSettingKey component id.
        val ethernet = if (features.hasFeature(FeatureType.NetworkEthernet, AfciGridSettingKey)) {
            sourceFlows.wifiConfigState
        } else {
            val desiredValue: EthernetState = EthernetState.EthernetNotAvailable
            // flowOf emits once and completes, but combine keeps reusing that last value while the
            // other flow goes on emitting.
            flowOf(desiredValue)
        }
        val wlan = if (features.hasFeature(FeatureType.NetworkWlan, AfciGridSettingKey)) {
            sourceFlows.contentState
        } else {
            flowOf(WifiState.WifiNotAvailable)
        }
        // combine emits nothing until both flows have emitted at least once. For example, if
        // ethernet is ready but wlan has not emitted, no body appears yet.
        collector.emitAll(ethernet.combine(wlan, DefaultNetworkUiStateCombiner()::invoke))
    }
}
