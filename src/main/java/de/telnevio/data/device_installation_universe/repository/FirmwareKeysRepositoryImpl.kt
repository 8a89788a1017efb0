/*
 * Turns firmware metadata lookups into device names for model tag ids, returned either as the
 * source's map of names or as a single name string. The single-name path asks the data source for
 * a list of at most one id, then turns each emitted resource into a string resource. That string
 * resource keeps the same kind (success, loading, empty or error) and drops repeated equal
 * results.
 */
package de.telnevio.data.device_installation_universe.repository

import firmware.meta.FirmwareMetaDataDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import app.model2.ModelTagName
import model.ModelTagId
import app.device.repository.DeviceNameRepository
import app.apierror.Resource

class FirmwareKeysRepositoryImpl(
    private val api: FirmwareMetaDataDataSource,
) : DeviceNameRepository {

    /**
     * Hands the source's flow back unchanged, so each id keeps its own entry in the emitted map.
     */
    override fun getModelTagNames(modelTagIds: List<ModelTagId>): Flow<Resource<Map<ModelTagId, ModelTagName>>> = api.getDeviceNames(modelTagIds)

    /**
     * A null id becomes an empty request list, so a name is found only if the returned map still
     * holds that key.
     */
    override fun getModelTagName(modelTagId: ModelTagId?): Flow<Resource<String>> = api
        .getDeviceNames(listOfNotNull(modelTagId))
        .flatMapLatest { resource ->
            val result: Resource<String> = when (resource) {
                is Resource.Success -> resource.withModelTagName(resource.value.orEmpty(), modelTagId)
                is Resource.Loading -> resource.value?.let { resource.withModelTagName(it, modelTagId) }
                    ?: Resource.Loading(null)
                is Resource.Empty -> resource.value?.let { resource.withModelTagName(it, modelTagId) }
                    ?: Resource.Empty(null)
                is Resource.Error -> resource.value?.let { resource.withModelTagName(it, modelTagId) }
                    ?: Resource.Error(resource.reason, throwable = resource.throwable)
            }
            // Each upstream emission yields exactly one result, so this step acts as a plain
            // per-item mapping.
            flowOf(result)
        }
        .distinctUntilChanged()

    // Keeps the kind of this resource but carries the name of the tag; a missing name gives an empty error
    private fun Resource<Map<ModelTagId, ModelTagName>>.withModelTagName(
        modelTagNames: Map<ModelTagId, ModelTagName>,
        modelTagId: ModelTagId?,
    ): Resource<String> {
        // A name exists only when the map holds modelTagId: for a map of A to X, id A gives X and
        // id B gives an error.
        val name = modelTagNames[modelTagId]?.value ?: return Resource.Error()
        return when (this) {
            is Resource.Success -> Resource.Success(name)
            is Resource.Loading -> Resource.Loading(name)
            is Resource.Empty -> Resource.Empty(name)
            is Resource.Error -> Resource.Error(reason, throwable, name)
        }
    }
}
