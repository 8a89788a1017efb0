package user

import de.telnevio.apps.android.core.ApiResult
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.Success
import de.telnevio.sdk.entity.CurrentUser

/**
 * The signed-in user for the app's own stores (ResourcesLocalDataSource keeps the menu items per
 * user id).
 */
interface CurrentUserRepository {
    suspend fun currentUser(): ApiResult<CurrentUser>
}

/** Serves it from the SDK's users service (users/v1/current); the call blocks, callers run it on IO. */
class SdkCurrentUserRepository(
    private val repository: de.telnevio.sdk.repository.CurrentUserRepository,
) : CurrentUserRepository {
    override suspend fun currentUser(): ApiResult<CurrentUser> =
        when (val result = repository.getCurrentUser()) {
            is de.telnevio.sdk.Success -> Success(result.value)
            is de.telnevio.sdk.Error -> Error(throwable = result.throwable)
        }
}
