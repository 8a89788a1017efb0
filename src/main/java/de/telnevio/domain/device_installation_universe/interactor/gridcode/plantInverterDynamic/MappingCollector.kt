package de.telnevio.domain.device_installation_universe.interactor.gridcode.plantInverterDynamic

import de.telnevio.apps.android.core.AppResult
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(
    private val downstream: FlowCollector<AppResult<Unit>>,
    private val fallback: AppResult<Unit>
) : FlowCollector<AppResult<Unit>> {
    /**
     * Only the type of the value is checked; the payload of any non-Empty result is dropped in
     * favour of the fallback.
     */
    override suspend fun emit(value: AppResult<Unit>) {
        // Empty results pass through; every other result is replaced by the fallback.
        downstream.emit(
            if (value is AppResult.Empty) value else fallback
        )
    }
}
