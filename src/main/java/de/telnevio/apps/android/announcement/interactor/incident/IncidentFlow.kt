/*
 * Wraps an upstream flow of service-event resources into a flow of incident resources. Each
 * collect call wraps its downstream collector in an IncidentFlowCollector, which reduces every
 * upstream value. Nothing runs until the flow is collected.
 */
package de.telnevio.apps.android.announcement.interactor.incident

import app.service.status.ServiceEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import status.IncidentRepository
import app.apierror.Resource

/**
 * A flow of [ServiceEvent.Incident] filtered by their [ServiceEvent.Incident.affectedServices]'s [Service.availability]'s matching [IncidentRepository.availabilities].
 */
class IncidentFlow(
    private val upstream: Flow<Resource<List<ServiceEvent>>>,
    private val availabilityFilter: IncidentRepository,
) : Flow<Resource<List<ServiceEvent.Incident>>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<ServiceEvent.Incident>>>) {
        upstream.collect(
            IncidentFlowCollector(
                flowCollector = collector,
                availabilityFilter = availabilityFilter,
            )
        )
    }
}
