/*
 * Turns one connection state into a stream of config resources. A connected state leads to one of
 * two paths chosen by the entry point. Configuration observes the local device and gives each
 * result the config as its payload, while Diagnostic replays the given resource. Idle yields
 * Loading without a payload, and Wi-Fi disabled, error or lost yield Error.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import commissioning.DeviceConnectionConfigWithEntryPoint
import app.connection.state.ConnectionState
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import app.debug.DebugConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import device.localconfig.LocalDeviceConfig
import app.apierror.Resource

@Suppress("NOTHING_TO_INLINE")
internal inline suspend fun
    FlowCollector<Resource<DeviceConnectionConfigWithEntryPoint>>.`shortcutSubmittableInlinedFlatMapLatest`(
    model: DebugConnectionAssistanceViewModel,
    config: DeviceConnectionConfigWithEntryPoint,
    resource: Resource<DeviceConnectionConfigWithEntryPoint>,
    debugConfig: DebugConfig,
    state: ConnectionState): Unit {
  emitAll(when(state) {
    ConnectionState.Connected->when(config.entryPoint) {
      // The cluster type falls back to PRIMARY when the debug config has no configuration-screen
      // shortcut, and the device name is fixed.
      EntryPoint.Configuration->ShortcutSubmittableMapFlow(model.localDeviceInteractor.observe(LocalDeviceConfig(debugConfig.shortcutToConfigurationScreenConfig?.clusterType
          ?:ClusterType.PRIMARY,"Debug device name")).transformLatest {
          // distinctUntilChanged drops repeated equal inner results before their payload is
          // replaced with the config.
          value ->
        shortcutFlowFlatMapLatest(model,this,value)}.distinctUntilChanged(),config)
      EntryPoint.Diagnostic->flowOf(resource)
    }
    // Idle can arrive while the connection continues, so it is shown as loading.
    ConnectionState.IdleState->flowOf(Resource.Loading(null))
    ConnectionState.WifiDisabledState,ConnectionState.ErrorState,ConnectionState.LostState->flowOf(Resource.Error())
  })
}
