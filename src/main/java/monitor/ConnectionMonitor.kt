package monitor

import app.apierror.ApiError
import app.apierror.Resource
import de.telnevio.apps.android.api.SMABackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Whether the portal can be reached for the commissioning (for the use case
 * that interrupts the device connection and waits until commissioning is possible): the phone
 * reaches the backend's commissioning service again once it has left the device's network.
 */
class ConnectionMonitor(private val backend: () -> SMABackend) {
    private val client = OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build()

    /** Loading, then Success when the commissioning service answers at all, else a server-connection error. */
    fun observeCommissioningPossible(): Flow<Resource<Unit>> = flow {
        emit(Resource.Loading())
        val reached = try {
            client.newCall(Request.Builder().url(backend().buildUrl("commissioning", false)).get().build()).execute().close()
            true
        } catch (e: IOException) {
            false
        }
        emit(if (reached) Resource.Success(Unit) else Resource.Error(reason = ApiError.ServerConnection.INSTANCE))
    }.flowOn(Dispatchers.IO)
}
