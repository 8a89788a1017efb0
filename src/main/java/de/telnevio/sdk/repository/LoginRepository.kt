/*
 * Declares login, token refresh, and reading or removing the locally stored login.
 */
package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.Login

interface LoginRepository {

    fun getCurrentLogin(): Login?

    fun deleteCurrentLogin(): Result<Boolean>

    fun login(email: String, password: String): Result<Login>

    fun refreshToken(): Result<Login>

}
