package app.status

import app.apierror.Resource
import app.service.status.ServiceEvent
import kotlinx.coroutines.flow.Flow

/** The status service's announcements: scheduled maintenances and current incidents. */
interface StatusRepository {
    fun getStatuses(): Flow<Resource<List<ServiceEvent.Maintenance>>>

    fun getAlerts(): Flow<Resource<List<ServiceEvent.Incident>>>
}
