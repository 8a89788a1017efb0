/*
 * Two suspend function objects over a FlowCollector, each holding one repository. Invoking one
 * hands the collector to that repository's collector-taking function, which does all the emitting.
 * The classes emit nothing themselves and keep no state beyond the repository.
 */
package de.telnevio.data.remoteconfig.repository

import app.apierror.Resource
import app.firmware.FirmwareUpdateUrls
import kotlinx.coroutines.flow.FlowCollector
import response.ModelTagsResponse
import kotlin.coroutines.Continuation

/**
 * The flow bodies of [CommissioningSupportRepositoryImpl.getSupportedDevicesForCommissioning] and
 * [FirmwareUpdateUrlsRepositoryImpl.getFirmwareUrls], run on each collection: the extension
 * functions of the same names.
 */
@Suppress("UNUSED_PARAMETER")
internal class SupportedDevicesForCommissioningFlowBody(
    private val repository: CommissioningSupportRepositoryImpl,
    completion: Continuation<*>?,
) : suspend (FlowCollector<Resource<ModelTagsResponse>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<ModelTagsResponse>>) =
        repository.getSupportedDevicesForCommissioning(collector)
}

/**
 * As in the class above, completion is neither stored nor read; the suppression silences the
 * warning for it.
 */
@Suppress("UNUSED_PARAMETER")
internal class FirmwareUpdateUrlsFlowBody(
    private val repository: FirmwareUpdateUrlsRepositoryImpl,
    completion: Continuation<*>?,
) : suspend (FlowCollector<Resource<FirmwareUpdateUrls>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<FirmwareUpdateUrls>>) =
        repository.getFirmwareUpdateUrls(collector)
}
