package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.CurrentUser

/**
 * Repository that deals with getting currently logged in user.
 */
interface CurrentUserRepository {

    /**
     * Gets currently logged in user.
     *
     * @return [Result<CurrentUser>]
     */
    fun getCurrentUser(): Result<CurrentUser>
}
