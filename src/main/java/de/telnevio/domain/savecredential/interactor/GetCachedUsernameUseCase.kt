/*
 * Exposes the username held by the repository, read anew on every access.
 */
package de.telnevio.domain.savecredential.interactor

import de.telnevio.domain.savecredential.repository.UsernameRepository

class GetCachedUsernameUseCase(
    val repository: UsernameRepository
) {
    val username: String?
        get() = repository.username
}
