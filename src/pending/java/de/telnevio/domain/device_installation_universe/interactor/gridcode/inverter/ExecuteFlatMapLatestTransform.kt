package de.telnevio.domain.device_installation_universe.interactor.gridcode.inverter

import flow.FlowCollector
import gridcode.GridCodeList
import kotlinx.coroutines.flow.emitAll
import phase.CountryCodeEntry
import profile.ProfileFlow
import de.telnevio.apps.android.core.AppResult
import resultflow.FlowHelper

public class ExecuteFlatMapLatestTransform internal constructor(
    private val profileFlow: ProfileFlow,
) : suspend (FlowCollector<AppResult<List<CountryCodeEntry>>>, AppResult<GridCodeList>) -> Unit {
    public override suspend fun invoke(
        collector: FlowCollector<AppResult<List<CountryCodeEntry>>>,
        value: AppResult<GridCodeList>,
    ) {
        // Only a success reaches the loader; other results pass through unchanged.
        val phaseAssignments = FlowHelper.flatMapResult(value, ExecuteLoadPhaseAssignments(profileFlow))
        // Everything the loaded flow emits is forwarded to this collector.
        collector.emitAll(phaseAssignments)
    }
}
