/*
 * Wraps a synchronous login call in an RxJava Single. On Success it saves the email as the
 * username, maps the result to a LoginEntity and emits it. On Error it emits the toIAE conversion
 * instead.
 */
package de.telnevio.domain.login.interactors

import de.telnevio.domain.base.exception.toIAE
import de.telnevio.domain.login.entities.LoginEntity
import de.telnevio.domain.login.entities.map
import de.telnevio.domain.savecredential.repository.UsernameRepository
import de.telnevio.sdk.Error
import de.telnevio.sdk.Success
import de.telnevio.sdk.repository.LoginRepository

import io.reactivex.Single

class LoginUseCase(
    private val loginRepository: LoginRepository,
    private val usernameRepository: UsernameRepository,
) {

    fun build(email: String, password: String): Single<LoginEntity> {
        // Single.create defers the repository call until subscription and repeats it for every
        // subscriber.
        return Single.create { emitter ->
            val loginResult = loginRepository.login(email, password)
            when (loginResult) {
                is Success -> {
                    // The username is stored before onSuccess, so a subscriber reacting to the
                    // entity finds it already saved.
                    usernameRepository.saveUsername(email)
                    val loginEntity = loginResult.value.map()
                    emitter.onSuccess(loginEntity)
                }
                is Error -> {
                    val error = loginResult.toIAE()
                    emitter.onError(error)
                }
            }
        }
    }
}
