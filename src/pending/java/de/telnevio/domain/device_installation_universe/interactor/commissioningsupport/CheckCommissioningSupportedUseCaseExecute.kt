package de.telnevio.domain.device_installation_universe.interactor.commissioningsupport

import app.apierror.Resource
import util.CollectionUtils
import util.ListUtils
import modeltag.ModelTagId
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
    is Resource.Success -> Resource.Success(ListUtils.contains(CollectionUtils.toArrayList(result.value.tags.values), request?.value))
    is Resource.Loading -> Resource.Loading(result.value?.let { ListUtils.contains(CollectionUtils.toArrayList(it.tags.values), request?.value) })
    is Resource.Empty -> Resource.Empty(result.value?.let { ListUtils.contains(CollectionUtils.toArrayList(it.tags.values), request?.value) })
    is Resource.Error -> Resource.Error(
        result.reason,
        result.value?.let { ListUtils.contains(CollectionUtils.toArrayList(it.tags.values), request?.value) },
        result.throwable
    )
}
