package de.telnevio.domain.device_installation_universe.interactor.time

import app.apierror.ApiError
import app.apierror.Resource
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import installation.OverviewDeviceApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.math.abs

private const val SYSTEM_TIME = "system-time/v2"

/**
 * Whether the device's clock is right (written from its callers): its system-time twin's time
 * (`time`, epoch milliseconds) is within [TOLERANCE_MS] of the phone's clock.
 */
class CheckSystemTimeValidUseCase(private val api: OverviewDeviceApi) {
    fun execute(): Flow<Resource<Boolean>> = flow {
        emit(Resource.Loading(null))
        emit(
            try {
                val response = api.getProperties(SYSTEM_TIME)
                val time = response.body()?.get("time")?.asLong
                if (!response.isSuccessful || time == null) Resource.Error(ApiError.Unknown.INSTANCE)
                else Resource.Success(abs(time - System.currentTimeMillis()) <= TOLERANCE_MS)
            } catch (e: Exception) {
                Resource.Error(ApiError.Unknown.INSTANCE, e)
            },
        )
    }

    companion object {
        const val TOLERANCE_MS = 5 * 60 * 1000L
    }
}

/** Sets the device's clock (written from its callers): a JSON Patch of its system-time twin's `time`. */
class DeviceEventHandler(private val api: OverviewDeviceApi) {
    fun setSystemTime(epochMillis: Long): Flow<Resource<Unit>> = flow {
        emit(Resource.Loading(null))
        val patch = JsonObject().apply {
            addProperty("op", "replace"); addProperty("path", "/time"); add("value", JsonPrimitive(epochMillis))
        }
        emit(
            try {
                if (api.patchProperties(SYSTEM_TIME, com.google.gson.JsonArray().apply { add(patch) }).isSuccessful) Resource.Success(Unit)
                else Resource.Error(ApiError.Unknown.INSTANCE)
            } catch (e: Exception) {
                Resource.Error(ApiError.Unknown.INSTANCE, e)
            },
        )
    }
}
