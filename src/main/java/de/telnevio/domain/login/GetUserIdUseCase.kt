/*
 * Reads the current user's id off the IO dispatcher, or an empty string when unavailable.
 */
package de.telnevio.domain.login

import de.telnevio.apps.android.core.Success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.CurrentUserRepository

class GetUserIdUseCase(
    private val currentUserRepository: CurrentUserRepository
) {

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * A non-Success result or a null userId both become an empty string.
     */
    suspend operator fun invoke(): String = withContext(dispatcher) {
        (currentUserRepository.currentUser() as? Success)
            ?.value
            ?.userId.orEmpty()
    }
}
