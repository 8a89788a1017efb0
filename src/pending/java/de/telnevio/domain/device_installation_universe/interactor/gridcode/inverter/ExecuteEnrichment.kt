/*
 * Turns a successful grid code list into a flow of grid code entries by asking the repository for
 * the details of its keys.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.inverter

import gridcode.GridCodeList
import gridtype.GridCodeEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import repository.GridTypeRepository
import de.telnevio.apps.android.core.AppResult

class ExecuteEnrichment(private val repository: GridTypeRepository) {
    operator fun invoke(success: AppResult.Success<GridCodeList>): Flow<AppResult<List<GridCodeEntry>>> {
        val keys = success.value.keys

        // With no keys the repository is not queried, and a single Loading with no value is
        // emitted instead.
        return if (keys.isEmpty()) {
            flowOf(AppResult.Loading(null))
        } else {
            EnrichGridTypeIdsFlow(
                repository.gridCodeRepository.getGridCodeDetails(keys),
                keys
            )
        }
    }

}
