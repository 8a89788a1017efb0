package de.telnevio.domain.device_installation_universe.interactor.commissioningsupport

import app.apierror.Resource
import model.ModelTagId
import response.ModelTagsResponse

/**
 * Maps [result] to whether the tag id of [request] is among its tag ids, keeping the state of [result].
 *
 * @param[result] Contains the list of commissioning compatible tag ids.
 */
internal fun checkCommissioningSupported(
    request: ModelTagId?,
    result: Resource<ModelTagsResponse>
): Resource<Boolean?> = when (result) {
    is Resource.Success -> Resource.Success(result.value?.tags?.values.orEmpty().filterNotNull().flatten().contains(request?.value))
    is Resource.Loading -> Resource.Loading(result.value?.let { it.tags.values.filterNotNull().flatten().contains(request?.value) })
    is Resource.Empty -> Resource.Empty(result.value?.let { it.tags.values.filterNotNull().flatten().contains(request?.value) })
    is Resource.Error -> Resource.Error(
        result.reason,
        value = result.value?.let { it.tags.values.filterNotNull().flatten().contains(request?.value) },
        throwable = result.throwable
    )
}
