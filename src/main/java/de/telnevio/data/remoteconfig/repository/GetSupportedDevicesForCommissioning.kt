/*
 * Emits Loading into the caller's collector, then Success with the settings from
 * api.getSettings(), which suspends between the two emissions.
 */
package de.telnevio.data.remoteconfig.repository

import response.ModelTagsResponse
import app.apierror.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CommissioningSupportRepositoryImpl.getSupportedDevicesForCommissioning(collector: FlowCollector<Resource<ModelTagsResponse>>) {
    collector.emit(Resource.Loading(null))
    collector.emit(Resource.Success(value = api.getSettings()))
}
