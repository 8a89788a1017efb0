package auth

import app.auth.model.TokenStore
import de.telnevio.data.user.login.source.local.pref.UserCredential

/**
 * The settings' session on this device (SettingsViewModel; LogoutSubmitHandler ends it once the
 * sign-in server has answered the logout, whichever way).
 */
class AuthWrapper(val repository: LocalSession)

/** The stored sign-ins: the sign-in server's token and the SDK's stored login (as SettingActivity clears it). */
class LocalSession(private val tokenStore: TokenStore, private val credential: UserCredential) {
    fun logout() {
        tokenStore.clearToken()
        credential.clear()
    }
}
