package api.repository

import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.core.ApiResult as AppResult
import network.ApiResponse
import network.raw

class ProjectUrlMapper : (ApiResponse<*>) -> AppResult<String> {

    override fun invoke(response: ApiResponse<*>): AppResult<String> {
        // The project id is the part of the Location header after "projects/"
        val projectId = response.raw.headers["Location"]?.split("projects/")?.lastOrNull() ?: ""
        return Success(projectId)
    }
}
