package de.telnevio.data.remoteconfig.repository

import app.apierror.Resource
import app.firmware.FirmwareUpdateUrls
import kotlinx.coroutines.flow.FlowCollector
import response.ModelTagsResponse
import kotlin.coroutines.Continuation

/**
 * The flow bodies of [CommissioningSupportRepositoryImpl.getSupportedDevicesForCommissioning] and
 * [FirmwareUpdateUrlsRepositoryImpl.getFirmwareUrls] (the classes their Java names), run on each
 * collection: the extension functions of the same names.
 */
@Suppress("ClassName", "UNUSED_PARAMETER")
internal class `CommissioningSupportRepositoryImpl$getSupportedDevicesForCommissioning$1`(
    private val repository: CommissioningSupportRepositoryImpl,
    completion: Continuation<*>?,
) : suspend (FlowCollector<Resource<ModelTagsResponse>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<ModelTagsResponse>>) =
        repository.getSupportedDevicesForCommissioning(collector)
}

@Suppress("ClassName", "UNUSED_PARAMETER")
internal class `FirmwareUpdateUrlsRepositoryImpl$getFirmwareUpdateUrls$1`(
    private val repository: FirmwareUpdateUrlsRepositoryImpl,
    completion: Continuation<*>?,
) : suspend (FlowCollector<Resource<FirmwareUpdateUrls>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<FirmwareUpdateUrls>>) =
        repository.getFirmwareUpdateUrls(collector)
}
