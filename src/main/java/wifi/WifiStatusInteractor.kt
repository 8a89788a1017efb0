package wifi

import app.apierror.ApiError
import app.apierror.Resource
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import installation.OverviewDeviceApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Switches the device's Wi-Fi client on or off (the Wi-Fi overview) through [repository]. */
class WifiStatusInteractor(val repository: WifiStatusRepository)

/** The device's network-wlan/v2 twin: a JSON Patch of isEnabled; Loading, then Success or Error. */
class WifiStatusRepository(private val api: OverviewDeviceApi) {
    fun setWifiEnabled(enabled: Boolean): Flow<Resource<Unit>> = flow {
        emit(Resource.Loading(null))
        val patch = JsonObject().apply { addProperty("op", "replace"); addProperty("path", "/isEnabled"); add("value", JsonPrimitive(enabled)) }
        emit(
            try {
                if (api.patchProperties("network-wlan/v2", JsonArray().apply { add(patch) }).isSuccessful) Resource.Success(Unit)
                else Resource.Error(ApiError.Unknown.INSTANCE)
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                Resource.Error(ApiError.Unknown.INSTANCE, e)
            },
        )
    }
}
