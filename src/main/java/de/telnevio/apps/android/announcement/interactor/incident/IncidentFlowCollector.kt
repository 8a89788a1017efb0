/*
 * Converts each emitted resource of service events into a resource of incidents. Only affected
 * services whose availability appears in IncidentRepository.availabilities are kept, and incidents
 * left with no services are dropped.
 */
package de.telnevio.apps.android.announcement.interactor.incident

import de.telnevio.apps.android.core.extensions.mapResult
import app.service.status.ServiceEvent
import kotlinx.coroutines.flow.FlowCollector
import status.IncidentRepository
import app.apierror.Resource

class IncidentFlowCollector(
    private val flowCollector: FlowCollector<Resource<List<ServiceEvent.Incident>>>,
    private val availabilityFilter: IncidentRepository,
) : FlowCollector<Resource<List<ServiceEvent>>> {

    override suspend fun emit(value: Resource<List<ServiceEvent>>) {
        flowCollector.emit(value.mapResult { success ->
            success.value.orEmpty().mapNotNull {
                // Every event in the list is cast to an incident; any other event type is
                // skipped.
                val incident = it as? ServiceEvent.Incident ?: return@mapNotNull null

                // This holds the matching services themselves, not a boolean.
                val areServicesAvailable = incident.affectedServices.filter {
                    it.availability in IncidentRepository.availabilities
                }

                // A new incident keeps the original id and start but carries only the filtered
                // services. Because takeIf yields null when none remain, mapNotNull drops the
                // incident. For example, an incident with three services, none of them listed, is
                // removed.
                ServiceEvent.Incident(
                    id = incident.id,
                    start = incident.start,
                    affectedServices = areServicesAvailable,
                ).takeIf {
                    it.affectedServices.isNotEmpty()
                }
            }.let {
                // A null value, an empty value or a fully filtered list becomes
                // Resource.Empty(null) rather than an empty success.
                if (it.isEmpty()) Resource.Empty(null) else Resource.Success(it.toList())
            }
        })
    }
}
