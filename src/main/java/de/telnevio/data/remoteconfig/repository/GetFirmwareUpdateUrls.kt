/*
 * Emits Loading, then Success wrapping the result of api.getRepository(); if that call throws, the
 * collector sees only Loading.
 */
package de.telnevio.data.remoteconfig.repository

import app.apierror.Resource
import kotlinx.coroutines.flow.FlowCollector
import app.firmware.FirmwareUpdateUrls

internal suspend fun FirmwareUpdateUrlsRepositoryImpl.getFirmwareUpdateUrls(collector: FlowCollector<Resource<FirmwareUpdateUrls>>) {
    collector.emit(Resource.Loading(null))
    collector.emit(Resource.Success(value = api.getRepository()))
}
