package app.status

import app.apierror.Resource
import app.service.status.ServiceEvent
import app.sync.ItemsSource
import kotlinx.coroutines.flow.Flow

/**
 * Implementation of the statuses repository.
 *
 * @property statusApiDatasource ApiDataSource to get statuses from
 */
class StatusRepositoryImpl(
    private val statusApiDatasource: ItemsSource,
) : StatusRepository {

    /**
     * Get statuses
     *
     * @return Flow of statuses
     */
    override fun getStatuses(): Flow<Resource<List<ServiceEvent.Maintenance>>> =
        statusApiDatasource.observeItems()

    /**
     * Get alerts
     *
     * @return Flow of alerts
     */
    override fun getAlerts(): Flow<Resource<List<ServiceEvent.Incident>>> =
        statusApiDatasource.observeSummaries()
}
