package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import app.connection.state.ConnectionState
import kotlinx.coroutines.flow.FlowCollector

// Passes every state on and keeps collecting only while the connection is idle.
@Suppress("NOTHING_TO_INLINE")
internal inline suspend fun FlowCollector<ConnectionState>.`shortcutSubmittableStateCheck`(state:
    ConnectionState): Boolean {
  // The state is emitted before the check, so the first non-idle state still reaches downstream
  // before collection stops.
  emit(state)
  // Returning false ends transformWhile, so the connect flow is collected until the first non-idle
  // state.
  return state == ConnectionState.IdleState
}
