/*
 * Fetches the current user by pairing a CurrentUserCall with a CurrentUserMapper, and returns the
 * result through the inherited toApiResult.
 */
package api.repository

import app.api4.CurrentUserApi
import app.userapi.UserApiService
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.entity.CurrentUser

class CurrentUserRepository(val userApiService: UserApiService) : CurrentUserApi, ApiResultMapper() {

    override fun getCurrentUser(): AppResult<CurrentUser> {
        val call = CurrentUserCall(this)
        // The mapper receives this repository as well as the call.
        return call.toApiResult(CurrentUserMapper(this))
    }

}
