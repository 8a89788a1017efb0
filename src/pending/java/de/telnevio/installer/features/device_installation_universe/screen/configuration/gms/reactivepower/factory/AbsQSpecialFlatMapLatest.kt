/*
 * Ignores the selection and forwards every uiState value to the collector.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.factory

import de.telnevio.apps.android.core.AppResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun AbsQSelectionContentUiStateFactory.flatMapAbsQSpecial(
    collector: FlowCollector<Any?>,
    selection: AppResult<*>
) {
    // A state flow never completes, so this suspends until cancelled.
    collector.emitAll(uiState)
}
