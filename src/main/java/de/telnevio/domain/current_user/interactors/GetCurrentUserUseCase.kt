/*
 * Reads the current user from the repository on the IO dispatcher and exposes it as a cold flow
 * that emits one value: the user on Success, or null on Error.
 */
package de.telnevio.domain.current_user.interactors

import de.telnevio.apps.android.core.Error
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import user.CurrentUserRepository
import de.telnevio.apps.android.core.Success
import de.telnevio.sdk.entity.CurrentUser

class GetCurrentUserUseCase(
    private val repository: CurrentUserRepository
) {
    private val dispatcher = Dispatchers.IO

    fun execute(): Flow<CurrentUser?> = flow {
        val currentUser = withContext(dispatcher) {
            // An Error result becomes null rather than an exception, so a failed lookup reaches
            // collectors only as null.
            when (val result = repository.currentUser()) {
                is Success -> result.value
                is Error -> null
            }
        }
        // The emit stays outside withContext, since flows must emit in the collector's context and
        // emitting from inside the IO block would throw.
        emit(currentUser)
    }

    /** Same as [execute] (the portal owner overview calls it so). */
    operator fun invoke() = execute()
}
