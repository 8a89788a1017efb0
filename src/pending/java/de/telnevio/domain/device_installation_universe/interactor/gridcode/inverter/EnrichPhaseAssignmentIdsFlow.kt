/*
 * A cold flow of entry lists: each collection collects the upstream detail map through a new
 * EnrichPhaseAssignmentsCollector, which turns each map into entries for the stored ids.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.inverter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import gridcode.PhaseAssignmentId
import phase.CountryCodeDetail
import phase.CountryCodeEntry
import de.telnevio.apps.android.core.AppResult

public class EnrichPhaseAssignmentIdsFlow internal constructor(
    private val upstream: Flow<AppResult<Map<PhaseAssignmentId, CountryCodeDetail>>>,
    private val ids: List<PhaseAssignmentId>,
) : Flow<AppResult<List<CountryCodeEntry>>> {
    public override suspend fun collect(collector: FlowCollector<AppResult<List<CountryCodeEntry>>>) {
        // Nothing upstream runs until collect is called, and each call re-collects it.
        upstream.collect(EnrichPhaseAssignmentsCollector(collector, ids))
    }
}
