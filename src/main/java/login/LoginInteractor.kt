package login

import credentials.Credentials
import credentials.DeviceCredentialsStore
import installation.OverviewDeviceApi

/**
 * Logs in at the device (its token endpoint, password grant) and keeps the credentials the device
 * accepts ([DeviceCredentialsStore]); a refused login is a failure.
 */
class DeviceLogin(private val api: OverviewDeviceApi, private val store: DeviceCredentialsStore) {
    suspend fun validate(credentials: Credentials): Result<Unit> = runCatching {
        val response = api.requestPasswordToken(credentials.username, credentials.password)
        check(response.isSuccessful) { "login refused: ${response.code()}" }
        store.authorization = response.body()?.let { "${it.get("token_type")?.asString ?: "Bearer"} ${it.get("access_token")?.asString}" }
        store.store(credentials)
    }
}

/** The device login ([source]) of the connection overview. */
class LoginInteractor(private val login: DeviceLogin) {
    fun source(): DeviceLogin = login
}
