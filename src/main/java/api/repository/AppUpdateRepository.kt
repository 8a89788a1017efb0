package api.repository

import app.api4.AppUpdateApi
import app.network.api2.AppUpdateApi as UpdateApiService
import de.telnevio.apps.android.core.ApiResult
import de.telnevio.apps.android.core.entity.AppUpdateVersions

/**
 * Exposes the update-version check as an ApiResult built from the call and mapper pair.
 */
class AppUpdateRepository (val updateApiService: UpdateApiService) : ApiResultMapper(), AppUpdateApi {
    override fun getAppUpdateVersions(): ApiResult<AppUpdateVersions> {
        return FetchAppUpdatesCall(this).toApiResult(AppUpdatesMapper(this))
    }
}
