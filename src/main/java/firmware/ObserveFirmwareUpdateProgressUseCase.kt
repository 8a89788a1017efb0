package firmware

import app.apierror.ApiError
import app.apierror.Resource
import firmwareupdate.FirmwareUpdateConfiguration
import firmwareupdate2.toDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state2.SystemUpdateApi
import java.net.HttpURLConnection

/**
 * One read of the device's firmware update state (`GET api/v1/system/update`: the update's state and
 * the SuSy ids of the update files the device takes); the status factory polls it. A device that
 * does not answer gives a server connection error, one that no longer knows the app (after its
 * restart) an unauthorized one.
 */
class ObserveFirmwareUpdateProgressUseCase(private val api: SystemUpdateApi) {
    fun getFirmwareUpdateConfiguration(): Flow<Resource<FirmwareUpdateConfiguration>> = flow {
        emit(Resource.Loading(null))
        val response = try {
            api.getUpdateInfo()
        } catch (e: java.io.IOException) {
            return@flow emit(Resource.Error(ApiError.ServerConnection.INSTANCE, e))
        }
        val configuration = response.body()?.toDomain()
        emit(
            when {
                response.code() == HttpURLConnection.HTTP_UNAUTHORIZED -> Resource.Error(ApiError.Unauthorized.INSTANCE)
                !response.isSuccessful -> Resource.Error(ApiError.ServerConnection.INSTANCE)
                configuration == null -> Resource.Error(ApiError.UnexpectedApiResult.INSTANCE)
                else -> Resource.Success(configuration)
            },
        )
    }
}
