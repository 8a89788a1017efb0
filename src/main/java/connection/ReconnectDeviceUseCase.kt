package connection

import app.apierror.ApiError
import app.apierror.Resource
import app.connection.DeviceConnection
import app.connection.state.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Connects to the device again ([invoke]: one attempt; [login]: the attempt as a result, success
 * when the device answers again, e.g. after its restart), or ends the connection ([disconnect]).
 */
class ReconnectDeviceUseCase(
    private val connection: DeviceConnection,
    private val deviceLogin: login.DeviceLogin,
    private val credentials: credentials.DeviceCredentialsStore,
) {
    suspend operator fun invoke() = connection.execute()

    /** Ends the connection to the device. */
    fun disconnect() = connection.close()

    fun login(): Flow<Resource<Unit>> = flow {
        emit(Resource.Loading(null))
        connection.execute()
        // the device's session ended with its restart: log in again with the credentials the installer gave
        val loggedIn = credentials.observeStoredCredentials().first().value?.let { deviceLogin.validate(it).isSuccess } != false
        emit(
            if (connection.connectionState.value is ConnectionState.Connected && loggedIn) Resource.Success(Unit)
            else Resource.Error(ApiError.ServerConnection.INSTANCE),
        )
    }
}
