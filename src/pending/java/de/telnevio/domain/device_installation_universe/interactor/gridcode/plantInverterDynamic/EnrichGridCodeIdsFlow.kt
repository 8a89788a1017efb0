/*
 * A cold flow of grid code options. Each call to collect subscribes to the details flow again and
 * routes every value through EnrichGridCodeIdsCollector for the same fixed id list.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.plantInverterDynamic

import gridcodes.GridCode
import gridoptions.GridCodeDetails
import gridoptions.GridCodeOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import de.telnevio.apps.android.core.AppResult
import usecases.GetAllowedGridCodesUseCase

class EnrichGridCodeIdsFlow(
    private val enrichGridCodeIds: Flow<AppResult<Map<GridCode, GridCodeDetails>>>,
    private val gridCodeIds      :  List<GridCode>,
    private val useCase: GetAllowedGridCodesUseCase
):Flow<AppResult<List<GridCodeOption>>>  {

    override suspend fun collect(collector: FlowCollector<AppResult<List<GridCodeOption>>>) {
        // Suspends until the details flow completes, as collect does on any Flow.
        enrichGridCodeIds.collect(
            EnrichGridCodeIdsCollector(
                collector,
                gridCodeIds,
                useCase
            )
        )
    }

}
