/*
 * Models the Wi-Fi switch's states: on with a network scan result, a change in progress, off, or a
 * failed switch on or off that carries an ApiError reason and an optional Throwable.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.overview

import app.apierror.ApiError
import app.apierror.Resource
import app.wifi.WifiNetwork

sealed interface WifiActivationState {
  data class WifiActivated(
      val availableNetworksResult: Resource<List<WifiNetwork>>,
  ) : WifiActivationState

  data object WifiActivationChangePending : WifiActivationState

  data object WifiDeactivated : WifiActivationState

  /**
   * Marker shared by both failure cases, so one check matches either failure.
   */
  sealed interface FailedState

  data class WifiActivationFailed(
      val error: Throwable?,
      val reason: ApiError,
  ) : WifiActivationState, FailedState

  data class WifiDeactivationFailed(
      val error: Throwable?,
      val reason: ApiError,
  ) : WifiActivationState, FailedState
}
