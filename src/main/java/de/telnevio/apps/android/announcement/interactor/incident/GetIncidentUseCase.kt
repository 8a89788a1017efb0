package de.telnevio.apps.android.announcement.interactor.incident

import app.apierror.Resource
import app.service.status.ServiceEvent
import app.status.StatusRepository
import de.telnevio.apps.android.core.extensions.mapResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import status.IncidentRepository

/**
 * The current incident to announce: the first of the status service's incidents that concerns a
 * service in trouble ([IncidentFlow] keeps only those); Empty when there is none.
 */
internal class GetIncidentUseCase(
    private val statusRepository: StatusRepository,
    private val incidentRepository: IncidentRepository,
) {
    fun observe(): Flow<Resource<ServiceEvent.Incident>> =
        IncidentFlow(statusRepository.getAlerts(), incidentRepository).map { resource ->
            resource.mapResult { success ->
                success.value?.firstOrNull()?.let { Resource.Success(it) } ?: Resource.Empty()
            }
        }
}
