/*
 * Reduces one snapshot of per-device results to a single map result and emits it, using the view
 * model to merge the pairs into a map.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.phase

import config.DeviceConfigResult
import kotlinx.coroutines.flow.FlowCollector
import de.telnevio.apps.android.core.AppResult

class CombineResultsLambda(
    private val viewModel: AlriDorSettingsViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<AppResult<Map<String, DeviceConfigResult>>>,
        results: Array<AppResult<Pair<String, DeviceConfigResult>>>
    ) {
        collector.emit(
            when {
                // Empty is checked first, so one Empty result makes the whole emission Empty
                // without data, even if other results failed.
                results.any { it is AppResult.Empty } -> AppResult.Empty(null)
                // An empty array counts as all Success, so zero devices give Success of an empty
                // merge. Any mix of Success with Loading or Failure ends in Failure that still
                // carries the merged data.
                results.all { it is AppResult.Success } -> AppResult.Success(viewModel.mergeDeviceConfigs(results))
                else -> AppResult.Failure(
                    data = viewModel.mergeDeviceConfigs(results)
                )
            }
        )
    }
}
