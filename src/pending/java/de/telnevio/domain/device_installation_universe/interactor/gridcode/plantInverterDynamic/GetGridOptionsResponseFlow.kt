/*
 * A cold flow that adapts the repository's GridCodeListResponse stream into grid code lists. Each
 * collect starts a new upstream subscription, and every value passes through
 * GetGridOptionsResponseCollector before reaching the caller.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.plantInverterDynamic

import gridcodes.GridCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import responses.GridCodeListResponse
import de.telnevio.apps.android.core.AppResult
import usecases.GetAllowedGridCodesUseCase

class GetGridOptionsResponseFlow(
    private val flowOf    : Flow<AppResult<GridCodeListResponse>>,
    private val useCase: GetAllowedGridCodesUseCase
): Flow<AppResult<List<GridCode>>> {
    override suspend fun collect(collector: FlowCollector<AppResult<List<GridCode>>>) {
            // Suspends until the response stream completes. A downstream failure or cancellation
            // ends this collection too.
            flowOf.collect(
                GetGridOptionsResponseCollector(
                    collector,
                    useCase
                )
            )
    }
}
