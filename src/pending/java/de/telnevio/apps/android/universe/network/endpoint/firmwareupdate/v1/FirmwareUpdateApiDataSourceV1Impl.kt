/*
 * Uploads a firmware file as multipart form data and reads the firmware update configuration
 * through SystemUpdateApi, with both calls wrapped by the inherited execute helper, which returns
 * a Flow of Resource. Each upload creates its own MutableStateFlow and gives it to the request
 * body through StateUpdater. While execute reports Loading, the result switches to that progress
 * flow, and a final state replaces it. The configuration call maps the API data to the domain type
 * with FirmwareUpdateMapper.
 */
package de.telnevio.apps.android.universe.network.endpoint.firmwareupdate.v1

import app.apierror.ApiError
import app.apierror.Resource
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import firmwareupdate2.FirmwareUpdateMapper
import firmwareupdate.FirmwareUpdateConfiguration
import state2.StateSource
import state2.StateUpdater
import state2.SystemUpdateApi
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.listener.UploadProgressRequestBody
import client.ApiClient
import client.ApiConfig
import okhttp3.MultipartBody

/**
 * Passes connectivity and errorManager straight to DigitalTwinApiDataSource, whose execute runs
 * both calls.
 */
internal class FirmwareUpdateApiDataSourceV1Impl(
    connectivity: ApiClient,
    errorManager: ApiConfig,
    private val firmwareUpdateApi: SystemUpdateApi
) : DigitalTwinApiDataSource(connectivity, errorManager), StateSource {

    override fun uploadFirmware(file: File): Flow<Resource<Float>> {
        // Starts at 0, so Loading emits 0 before any progress arrives; being local, it is never
        // shared between concurrent uploads.
        val progressFlow = MutableStateFlow(0F)

        // The file goes under the form field "updateFile" with its own name, and the StateUpdater
        // around progressFlow is the only link between the body and the emitted progress.
        val multipartBodyPart = MultipartBody.Part.createFormData("updateFile", file.name, UploadProgressRequestBody(file, MultipartBody.FORM, StateUpdater(progressFlow)))

        // In mapValueToError any present data becomes 1f and null data stays null. In
        // flatMapLatest each Loading switches to progressFlow, and the next Empty, Error or
        // Success cancels that subscription and is emitted once.
        return execute(
            apiCall = { firmwareUpdateApi.uploadUpdate(multipartBodyPart) },
            mapValueToError = {
                when (it) {
                    is Resource.Success -> Resource.Success(1f)
                    is Resource.Loading -> Resource.Loading(it.data?.let { 1f })
                    is Resource.Empty -> Resource.Empty(it.data?.let { 1f })
                    is Resource.Error -> Resource.Error(reason = it.reason, data = it.data?.let { 1f }, throwable = it.throwable)
                }
            },
            mapToError = {
                // Any non-successful response other than 204 counts as a failed upload
                val isFailure = !it.isSuccessful && it.code() != 204
                if (isFailure) {
                    // For example, a 500 response gives this error with ApiError.Unknown.
                    Resource.Error(reason = ApiError.Unknown, throwable = Throwable("Uploading Firmware went wrong."))
                } else {
                    // Reached for any successful response, including 204.
                    Resource.Success(Unit)
                }
            }
        ).flatMapLatest { resource ->
            when (resource) {
                // While the upload is running, report the progress of the request body
                is Resource.Loading -> progressFlow.map { Resource.Loading(it) }
                is Resource.Empty, is Resource.Error, is Resource.Success -> flowOf(resource)
            }
        }
    }

    override fun getFirmwareUpdateConfiguration(): Flow<Resource<FirmwareUpdateConfiguration?>> {
        // A Success whose data the mapper turns into null becomes an Error with an
        // IllegalStateException, so Success never carries null. Other states map their data only
        // when it is present.
        return execute(
            apiCall = firmwareUpdateApi::getFirmwareUpdateProperties,
            mapValueToError = {
                when (it) {
                    is Resource.Success -> FirmwareUpdateMapper.toDomain(it.data)?.let { Resource.Success(it) } ?: Resource.Error(throwable = IllegalStateException())
                    is Resource.Loading -> Resource.Loading(it.data?.let(FirmwareUpdateMapper::toDomain))
                    is Resource.Empty -> Resource.Empty(it.data?.let(FirmwareUpdateMapper::toDomain))
                    is Resource.Error -> Resource.Error(reason = it.reason, data = it.data?.let(FirmwareUpdateMapper::toDomain), throwable = it.throwable)
                }
            },
            mapToError = null,
        )
    }
}
