/*
 * Maps each GridCodeListResponse result to a result of the same kind holding only its grid codes
 * and forwards it to the wrapped collector.
 */
package de.telnevio.apps.android.universe.repository.gridcode.v2

import de.telnevio.apps.android.core.AppResult
import kotlinx.coroutines.flow.FlowCollector
import xa.GridCode
import za.GridCodeListResponse

class PlantGridCodeListCollector(
    private val collector: FlowCollector<AppResult<List<GridCode>>>
) : FlowCollector<AppResult<GridCodeListResponse>> {
    override suspend fun emit(value: AppResult<GridCodeListResponse>) {
        // Failure keeps its error and throwable. Loading, Empty and Failure may have no response,
        // so their list stays null. Success always has data.
        val result = when (value) {
            is AppResult.Failure -> AppResult.Failure(value.error, value.data?.gridCodes, value.throwable)
            is AppResult.Loading -> AppResult.Loading(value.data?.gridCodes)
            is AppResult.Empty -> AppResult.Empty(value.data?.gridCodes)
            is AppResult.Success -> AppResult.Success(value.data.gridCodes)
        }
        collector.emit(result)
    }
}
