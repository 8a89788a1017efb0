/*
 * Adapts a downstream collector of phase UI states: each incoming value is taken as the configs
 * result and paired with the phase state fixed at construction, so one instance serves a single
 * phase state.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.phase

import de.telnevio.apps.android.core.AppResult
import kotlinx.coroutines.flow.FlowCollector
import uistate.PhaseUiConfig
import uistate.PhaseUiState

internal class AllUiConfigsResultFlowMapCollector<T>(
    private val collector: FlowCollector<PhaseUiState>,
    private val phaseState: AppResult<PhaseUiConfig>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) =
        collector.emit(
            PhaseUiState(
                phaseState = phaseState,
                configs = value as AppResult<Map<String, PhaseUiConfig>>,
            ),
        )
}
