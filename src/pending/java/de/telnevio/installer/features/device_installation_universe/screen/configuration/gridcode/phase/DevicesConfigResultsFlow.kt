// combineInternal ist in kotlinx.coroutines nur intern sichtbar
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.phase

import config.DeviceConfigResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal
import de.telnevio.apps.android.core.AppResult

/**
 * Combines the per-device result flows into one flow of merged maps, which is recomputed whenever
 * any device flow emits.
 */
class DevicesConfigResultsFlow(
    private val flows: Array<Flow<AppResult<Pair<String, DeviceConfigResult>>>>,
    private val viewModel: AlriDorSettingsViewModel
) : Flow<AppResult<Map<String, DeviceConfigResult>>> {
    override suspend fun collect(collector: FlowCollector<AppResult<Map<String, DeviceConfigResult>>>) {
        // combineInternal waits until every flow has emitted once. It then calls the transform
        // with each flow's latest value in array order, the same order as the devices.
        collector.combineInternal(
            flows,
            arrayFactory = CombineArrayFactory(flows),
            transform = CombineResultsLambda(viewModel)::invoke
        )
    }
}
