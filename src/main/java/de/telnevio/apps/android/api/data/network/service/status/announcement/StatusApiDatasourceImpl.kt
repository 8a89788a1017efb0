/*
 * Turns status announcements from StatusApiService into two observable streams for an ItemsSource,
 * each built by statefulApiCall from a service call plus a mapper. Both streams send the same
 * client id list. The mapper translates each incoming Resource state into the same state,
 * converting any carried value with an announcement mapper.
 */
package de.telnevio.apps.android.api.data.network.service.status.announcement

import kotlinx.coroutines.flow.Flow
import app.apierror.Resource
import app.service.status.ServiceEvent
import app.sync.ItemsSource
import announcement.toOpenEndedAnnouncements
import announcement.toTimedAnnouncements
import de.telnevio.apps.android.api.data.network.service.common.statefulApiCall
import service.StatusApiService

/**
 * Both constructor values are handed unchanged to every statefulApiCall, so the two streams share
 * one client and one service.
 */
class StatusApiDatasourceImpl(
    private val networkClient: Any?,
    private val statusApiService: StatusApiService
) : ItemsSource {
    /**
     * Fetches through getServiceAnnouncements and converts with toTimedAnnouncements into
     * maintenance events. Loading, Empty and Error keep their kind and only have their value
     * converted, with Error also keeping its reason and throwable, so only Success can change
     * kind.
     */
    override fun observeItems(): Flow<Resource<List<ServiceEvent.Maintenance>>> = statefulApiCall(
        networkClient = networkClient,
        serviceCall = { statusApiService.getServiceAnnouncements(clientIds) },
        resourceMapper = { incomingResourceStatus ->
            when (incomingResourceStatus) {
                // A successful response that maps to no announcements is reported as an error.
                is Resource.Success -> incomingResourceStatus.value?.toTimedAnnouncements()
                    ?.let { Resource.Success(it) }
                    ?: Resource.Error(throwable = IllegalStateException())
                is Resource.Loading -> Resource.Loading(incomingResourceStatus.value?.toTimedAnnouncements())
                is Resource.Empty -> Resource.Empty(incomingResourceStatus.value?.toTimedAnnouncements())
                is Resource.Error -> Resource.Error(
                    reason = incomingResourceStatus.reason,
                    value = incomingResourceStatus.value?.toTimedAnnouncements(),
                    throwable = incomingResourceStatus.throwable
                )
            }
        },
        null
    )

    /**
     * Identical to observeItems apart from the endpoint (getAllServiceAnnouncements) and the
     * mapper (toOpenEndedAnnouncements, yielding incidents), so a change to how one state is
     * translated must be made in both to keep the streams consistent.
     */
    override fun observeSummaries(): Flow<Resource<List<ServiceEvent.Incident>>> = statefulApiCall(
        networkClient = networkClient,
        serviceCall = { statusApiService.getAllServiceAnnouncements(clientIds) },
        resourceMapper = { incomingResourceStatus ->
            when (incomingResourceStatus) {
                // A successful response that maps to no announcements is reported as an error.
                is Resource.Success -> incomingResourceStatus.value?.toOpenEndedAnnouncements()
                    ?.let { Resource.Success(it) }
                    ?: Resource.Error(throwable = IllegalStateException())
                is Resource.Loading -> Resource.Loading(incomingResourceStatus.value?.toOpenEndedAnnouncements())
                is Resource.Empty -> Resource.Empty(incomingResourceStatus.value?.toOpenEndedAnnouncements())
                is Resource.Error -> Resource.Error(
                    reason = incomingResourceStatus.reason,
                    value = incomingResourceStatus.value?.toOpenEndedAnnouncements(),
                    throwable = incomingResourceStatus.throwable
                )
            }
        },
        null
    )

    private companion object {
        // Shared by both requests, so both endpoints are always queried with the same ids.
        val clientIds = listOf("SMAID", "SMAApps")
    }
}
