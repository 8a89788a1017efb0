/*
 * Maps a successful list of grid code ids to a flow of options, either a single placeholder or the
 * enriched details stream.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.plantInverterDynamic

import gridcodes.GridCode
import gridoptions.GridCodeOption
import kotlinx.coroutines.flow.Flow
import de.telnevio.apps.android.core.AppResult
import usecases.GetAllowedGridCodesUseCase

class ExecuteGridCodesLambda(private val useCase: GetAllowedGridCodesUseCase) {

 suspend operator fun invoke(result: AppResult.Success<List<GridCode>>): Flow<AppResult<List<GridCodeOption>>> {
  val ids = result.data

  // An empty id list yields one Loading value with null data, and the details repository is never
  // queried.
  return if (ids.isEmpty()) {
   kotlinx.coroutines.flow.flowOf(AppResult.Loading(null))
  } else {
   EnrichGridCodeIdsFlow(
    useCase.gridCodeDetailsRepository.getGridCodeDetails(ids),
    ids,
    useCase
   )
  }
 }
}
