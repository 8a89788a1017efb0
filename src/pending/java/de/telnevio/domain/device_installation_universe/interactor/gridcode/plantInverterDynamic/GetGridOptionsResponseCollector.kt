/*
 * The GridCodeListResponse counterpart of GetGridOptionsListCollector. It reads the grid codes
 * from each response result and forwards whatever useCase.withGridCodes builds from the result and
 * those codes.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.plantInverterDynamic

import gridcodes.GridCode
import kotlinx.coroutines.flow.FlowCollector
import responses.GridCodeListResponse
import de.telnevio.apps.android.core.AppResult
import usecases.GetAllowedGridCodesUseCase

class GetGridOptionsResponseCollector(
    private val collector: FlowCollector<AppResult<List<GridCode>>>,
    private val useCase: GetAllowedGridCodesUseCase
) : FlowCollector<AppResult<GridCodeListResponse>> {


    override suspend fun emit(value: AppResult<GridCodeListResponse>) {
        // Null whenever the result holds no response data.
        val ids: List<GridCode>? = value.data?.gridCodes

        val result = useCase.withGridCodes(value, ids)

        collector.emit(result)
    }
}
