/*
 * Pulls the grid codes out of each GridCodeList result, passes the original result together with
 * those codes to useCase.withGridCodes, and emits what it returns.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.plantInverterDynamic

import gridcodes.GridCode
import kotlinx.coroutines.flow.FlowCollector
import lists.GridCodeList
import de.telnevio.apps.android.core.AppResult
import usecases.GetAllowedGridCodesUseCase

class GetGridOptionsListCollector(
    private val collector: FlowCollector<AppResult<List<GridCode>>>,
    private val useCase: GetAllowedGridCodesUseCase
) : FlowCollector<AppResult<GridCodeList>> {
    override suspend fun emit(value: AppResult<GridCodeList>) {
        // Null when the result carries no data; withGridCodes receives that null as is.
        val ids = value.data?.gridCodes

        val result = useCase.withGridCodes(value, ids)

        collector.emit(result)
    }
}
