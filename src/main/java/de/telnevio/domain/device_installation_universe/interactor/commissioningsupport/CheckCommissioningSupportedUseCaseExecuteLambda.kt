package de.telnevio.domain.device_installation_universe.interactor.commissioningsupport

import app.apierror.Resource
import model.ModelTagId
import response.ModelTagsResponse
import kotlin.coroutines.Continuation

/**
 * The combine step of [CheckCommissioningSupportedUseCase.execute]: the device's model tag and the
 * supported tags become whether the device is supported ([checkCommissioningSupported]).
 */
@Suppress("UNUSED_PARAMETER")
internal class CheckCommissioningSupportedTransform(arity: Int, completion: Continuation<*>?) :
    suspend (ModelTagId?, Resource<ModelTagsResponse>) -> Resource<Boolean?> {
    override suspend fun invoke(tagId: ModelTagId?, supported: Resource<ModelTagsResponse>): Resource<Boolean?> =
        checkCommissioningSupported(tagId, supported)
}
