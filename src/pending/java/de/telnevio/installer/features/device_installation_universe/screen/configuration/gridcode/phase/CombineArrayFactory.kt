/*
 * Supplies the array factory used when combining the given flows. Each call returns a fresh array
 * of nulls with one slot per flow, which holds that flow's latest result.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.phase

import config.DeviceConfigResult
import kotlinx.coroutines.flow.Flow
import de.telnevio.apps.android.core.AppResult

class CombineArrayFactory(
    private val flows: Array<Flow<AppResult<Pair<String, DeviceConfigResult>>>>
) : () -> Array<AppResult<Pair<String, DeviceConfigResult>>?> {
    override fun invoke(): Array<AppResult<Pair<String, DeviceConfigResult>>?> {
        return arrayOfNulls(flows.size)
    }
}
