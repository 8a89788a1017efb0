/*
 * Wraps an upstream flow so that Empty results pass through unchanged and every other result is
 * replaced by the fallback.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.plantInverterDynamic

import de.telnevio.apps.android.core.AppResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappingFlow(
    private val upstream: Flow<AppResult<Unit>>,
    private val fallback: AppResult<Unit>
) : Flow<AppResult<Unit>> {
    override suspend fun collect(collector: FlowCollector<AppResult<Unit>>) {
        // Each collect call builds its own MappingCollector around the caller's collector and the
        // same fallback.
        upstream.collect(MappingCollector(collector, fallback))
    }
}
