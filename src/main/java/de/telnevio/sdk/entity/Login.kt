/*
 * Holds session tokens and checks their expiry against the current clock.
 */
package de.telnevio.sdk.entity

class Login(
    val email: String,
    val token: String,
    val tokenExpiresAt: Long,
    val refreshToken: String,
    val refreshTokenExpiresAt: Long,
    val refreshTokenCanExpire: Boolean,
    val tokenType: String
) {
    fun isTokenExpired(): Boolean {
        return System.currentTimeMillis() > tokenExpiresAt
    }

    /**
     * Never true when refreshTokenCanExpire is false.
     */
    fun isRefreshTokenExpired(): Boolean {
        return refreshTokenCanExpire && refreshTokenExpiresAt < System.currentTimeMillis()
    }

    companion object {
        /**
         * With both expiries at 0 and refreshTokenCanExpire true, both expiry checks on this
         * placeholder return true.
         */
        val NO_LOGIN: Login = Login("", "", 0, "", 0, true, "")
    }
}
