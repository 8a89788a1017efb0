/*
 * Opens a connection through the device navigator with the Wi-Fi options and keeps reading
 * connection states while they are idle. Each state is mapped to config resources by
 * shortcutSubmittableInlinedFlatMapLatest, and a newer state cancels the mapping of the previous
 * one.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import commissioning.DeviceConnectionConfigWithEntryPoint
import app.connection.state.ConnectionState
import app.debug.DebugConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.transformWhile
import app.apierror.Resource
import app.jalrozo.DebugConnectionAssistanceWifiOptions

private fun DebugConnectionAssistanceViewModel.shortcutSubmittableFlow(
   wifiOptions: DebugConnectionAssistanceWifiOptions,
   value: Resource.Success<DeviceConnectionConfigWithEntryPoint>,
   resource: Resource<DeviceConnectionConfigWithEntryPoint>,
   debugConfig: DebugConfig): Flow<Any?> =
    deviceNavigator.connect(wifiOptions.ssid,wifiOptions.psk,
    wifiOptions.shouldChangeWifi).transformWhile<ConnectionState, ConnectionState> {
      // The check emits each state before it decides, so the first non-idle state still reaches
      // the mapping below even though collection stops after it.
      state ->
    shortcutSubmittableStateCheck(state)
  }.transformLatest {
      // Only the unwrapped config from the success value is passed on, next to the original
      // resource.
      state ->
    shortcutSubmittableInlinedFlatMapLatest(this@shortcutSubmittableFlow,value.value,resource,debugConfig,state)
  }
