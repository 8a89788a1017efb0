/*
 * Turns each upstream detail map into one list of CountryCodeEntry values and forwards it to the
 * downstream collector. The list follows the order of ids. A Failure passes through with its error
 * and throwable kept.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.inverter

import kotlinx.coroutines.flow.FlowCollector
import gridcode.PhaseAssignmentId
import phase.CountryCodeDetail
import phase.CountryCodeEntry
import de.telnevio.apps.android.core.AppResult

public class EnrichPhaseAssignmentsCollector internal constructor(
    private val downstream: FlowCollector<AppResult<List<CountryCodeEntry>>>,
    private val ids: List<PhaseAssignmentId>,
) : FlowCollector<AppResult<Map<PhaseAssignmentId, CountryCodeDetail>>> {
    public override suspend fun emit(value: AppResult<Map<PhaseAssignmentId, CountryCodeDetail>>) {
        val mapped: AppResult<List<CountryCodeEntry>> = when (value) {
            is AppResult.Failure -> AppResult.Failure(value.error, value.throwable)
            else -> {
                // Every requested id gets an entry, with or without a matching detail
                val details: Map<PhaseAssignmentId, CountryCodeDetail> = value.data ?: emptyMap()
                AppResult.Success<List<CountryCodeEntry>>(
                    ids.map { id ->
                        val detail: CountryCodeDetail? = details[id]
                        // With ids [A, B] and a map holding only A, the result is two entries: A's
                        // with its detail name, and B's with null. Duplicate ids give duplicate
                        // entries.
                        CountryCodeEntry(id.component1(), detail?.name)
                    }
                )
            }
        }
        // Each upstream value causes exactly one downstream emission.
        downstream.emit(mapped)
    }
}
