/*
 * Watches the local device repository state and emits what shortcutFlowInlinedFlatMapLatest
 * produces for each state, cancelling work for any older state.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

private fun DebugConnectionAssistanceViewModel.shortcutFlow(): Flow<Any?> =
   localDeviceRepository.stateSource.observeState().transformLatest {
      value ->
    shortcutFlowInlinedFlatMapLatest(this@shortcutFlow,value)
  }
