package credentials

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/** The device account the installer logged in with during this installation (in memory). */
class DeviceCredentialsStore {
    private val stored = MutableStateFlow<Credentials?>(null)

    /** The Authorization of the device's session the last login opened ("Bearer <access token>"), sent with each device request. */
    @Volatile var authorization: String? = null

    fun store(credentials: Credentials) {
        stored.value = credentials
    }

    /** The stored credentials; before a login, Empty. */
    fun observeStoredCredentials(): Flow<Resource<Credentials>> =
        stored.map { if (it == null) Resource.Empty(null) else Resource.Success(it) }
}

/** The stored device credentials ([source]), as the connection overview reads them. */
class CredentialsInteractor(val source: DeviceCredentialsStore)
