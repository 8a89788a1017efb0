/*
 * Builds the phase-assignment flow for a successful grid code list. A list with no ids yields a
 * single Loading(null). Otherwise the repository's details for those ids are wrapped in
 * EnrichPhaseAssignmentIdsFlow.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.inverter

import kotlinx.coroutines.flow.Flow
import flow.SingleValueFlow
import gridcode.GridCodeList
import phase.CountryCodeEntry
import profile.ProfileFlow
import de.telnevio.apps.android.core.AppResult

public class ExecuteLoadPhaseAssignments(
    private val profileFlow: ProfileFlow,
) : suspend (AppResult.Success<GridCodeList>) -> Flow<AppResult<List<CountryCodeEntry>>> {
    public override suspend fun invoke(it: AppResult.Success<GridCodeList>):
            Flow<AppResult<List<CountryCodeEntry>>> {
        val phaseIds = it.data.phaseAssignmentIds
        if (phaseIds.isEmpty()) {
            return SingleValueFlow(AppResult.Loading(null))
        }
        val upstream = profileFlow.repository.getPhaseAssignments(phaseIds)
        // The same phaseIds are passed here, so the entries follow the requested order.
        return EnrichPhaseAssignmentIdsFlow(upstream, phaseIds)
    }
}
