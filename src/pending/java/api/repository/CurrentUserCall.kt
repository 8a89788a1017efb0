/*
 * Wraps one request for the current user as a no-argument function returning the raw response.
 */
package api.repository

import retrofit2.Response
import user.ApiUser

class CurrentUserCall(private val repository: CurrentUserRepository) : () -> Response<ApiUser> {

    /**
     * The request takes no arguments and runs synchronously.
     */
    override fun invoke(): Response<ApiUser> =
            repository.userApiService.getCurrentUser().execute()
}
