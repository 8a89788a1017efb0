/*
 * Checks the stored login's token state and, while the refresh token is still valid, refreshes it
 * through the login repository, reporting failures as InstallerAppException.
 */
package de.telnevio.domain.savecredential.interactor

import de.telnevio.domain.base.exception.InstallerAppException
import de.telnevio.domain.base.exception.toIAE
import de.telnevio.domain.login.entities.LoginEntity
import de.telnevio.domain.login.entities.map
import de.telnevio.sdk.Success
import de.telnevio.sdk.repository.LoginRepository

import io.reactivex.Single

class VerifyLocalSessionUseCase(private val loginRepository: LoginRepository) {

    /**
     * A missing login counts as expired, because null compared with false gives true.
     */
    fun isTokenExpired(): Boolean = loginRepository.getCurrentLogin()?.isTokenExpired() != false

    /**
     * The refresh-token check runs when this method is called, but the refresh call itself runs on
     * each subscription.
     */
    fun tryRefreshToken(): Single<LoginEntity> =
        if (loginRepository.getCurrentLogin()?.isRefreshTokenExpired() == false) {
            Single.create<LoginEntity> { emitter ->
                when (val result = loginRepository.refreshToken()) {
                    is Success -> {
                        // The SDK login result is mapped to the domain LoginEntity before it is
                        // emitted.
                        emitter.onSuccess(result.value.map())
                    }
                    is de.telnevio.sdk.Error -> {
                        // SDK errors are turned into InstallerAppException so callers handle one
                        // error type.
                        emitter.onError(result.toIAE())
                    }
                }
            }
        } else {
            // A missing login or an expired refresh token fails at once, without calling the
            // repository.
            Single.error<LoginEntity>(
                InstallerAppException(InstallerAppException.Kind.REFRESH_TOKEN_EXPIRED, "Refresh token expired")
            )
        }
}
