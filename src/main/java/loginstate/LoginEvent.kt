package loginstate

import auth3.AuthResult

/**
 * What reaches the sign-in screen: the sign-in page's redirect ([Result], null when it lacked the
 * code or the state) or the start of a sign-in ([Success] of the login click).
 */
sealed interface LoginEvent {
    data class Result(val result: AuthResult?) : LoginEvent

    data object Success : LoginEvent

    companion object {
        /** The app link that starts a sign-in (DefaultHolder.loginButton): the same as the login click. */
        val ExecuteLogin: LoginEvent get() = Success
    }
}
