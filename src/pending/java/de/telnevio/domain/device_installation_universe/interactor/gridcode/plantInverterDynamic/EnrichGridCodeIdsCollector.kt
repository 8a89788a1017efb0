/*
 * Turns each upstream result holding grid code details into a list of grid code options, then
 * emits it at once to the wrapped collector. An Empty input stays Empty with no data. Every other
 * state becomes a Success with one option per constructor id, in the same order. Each option
 * carries the name from the details map, when present, and the description from the use case's
 * text lookup.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.plantInverterDynamic

import gridcodes.GridCode
import gridoptions.GridCodeDetails
import gridoptions.GridCodeOption
import kotlinx.coroutines.flow.FlowCollector
import de.telnevio.apps.android.core.AppResult
import usecases.GetAllowedGridCodesUseCase

class EnrichGridCodeIdsCollector(
    private val collector: FlowCollector<AppResult<List<GridCodeOption>>>,
    private val gridCodeIds      :  List<GridCode>,
    private val useCase: GetAllowedGridCodesUseCase
) : FlowCollector<AppResult<Map<GridCode, GridCodeDetails>>> {

    override suspend fun emit(value: AppResult<Map<GridCode, GridCodeDetails>>) {
        val result: AppResult<List<GridCodeOption>> = when (value) {
            is AppResult.Empty -> {
                AppResult.Empty(data = null)
            }

            // Every other state yields options, named from whatever details are present
            is AppResult.Loading, is AppResult.Unsuccessful, is AppResult.Success -> {
                // With no data the map is empty, so every option still appears but with a null
                // name. The name lookup builds a new GridCode from the id, so a detail is found
                // only if its key equals GridCode(id).
                val detailsMap = value.data ?: emptyMap()
                AppResult.Success(
                    data = gridCodeIds.map { gridCode ->
                        GridCodeOption(
                            code        = gridCode.id,
                            name        = detailsMap[GridCode(gridCode.id)]?.name,
                            description = useCase.gridCodeTexts.getText(gridCode.id)
                        )
                    }
                )
            }
        }
        // Exactly one value goes downstream for each upstream value, so the emission count matches
        // the details flow.
        collector.emit(result)
    }
}
