package de.telnevio.data.device_installation_universe.repository

import firmware.meta.FirmwareMetaDataDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import app.model2.ModelTagName
import modeltag.ModelTagId
import app.device.repository.DeviceNameRepository
import app.apierror.Resource

/**
 * Implements DeviceNameRepository by reading names from the firmware metadata source.
 */
class FirmwareKeysRepositoryImpl(
    private val api: FirmwareMetaDataDataSource,
) : DeviceNameRepository {

    override fun getModelTagNames(modelTagIds: List<ModelTagId>): Flow<Resource<Map<ModelTagId, ModelTagName>>> = api.getModelTagNames(modelTagIds)

    /**
     * A null id requests an empty list, so the lookup finds no name and yields an error.
     */
    override fun getModelTagName(modelTagId: ModelTagId?): Flow<Resource<String>> = api
        .getModelTagNames(listOfNotNull(modelTagId))
        .flatMapLatest { resource ->
            val result: Resource<String> = when (resource) {
                is Resource.Success -> resource.withModelTagName(resource.data, modelTagId)
                is Resource.Loading -> resource.data?.let { resource.withModelTagName(it, modelTagId) }
                    ?: Resource.Loading(null)
                is Resource.Pending -> resource.data?.let { resource.withModelTagName(it, modelTagId) }
                    ?: Resource.Pending(null)
                is Resource.Error -> resource.data?.let { resource.withModelTagName(it, modelTagId) }
                    ?: Resource.Error(resource.error, throwable = resource.throwable)
            }
            flowOf(result)
        }
        .distinctUntilChanged()

    // Keeps the kind of this resource but carries the name of the tag; a missing name gives an empty error
    private fun Resource<Map<ModelTagId, ModelTagName>>.withModelTagName(
        modelTagNames: Map<ModelTagId, ModelTagName>,
        modelTagId: ModelTagId?,
    ): Resource<String> {
        // A missing name turns even Loading or Pending into an Error.
        val name = modelTagNames[modelTagId]?.value ?: return Resource.Error()
        return when (this) {
            is Resource.Success -> Resource.Success(name)
            is Resource.Loading -> Resource.Loading(name)
            is Resource.Pending -> Resource.Pending(name)
            is Resource.Error -> Resource.Error(error, name, throwable)
        }
    }
}
