package api.repository

import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.core.ApiResult
import network.ApiResponse
import network.raw

class ProjectUrlMapper : (ApiResponse<*>) -> ApiResult<String> {

    override fun invoke(response: ApiResponse<*>): ApiResult<String> {
        // The project id is the part of the Location header after "projects/"
        val projectId = response.raw.headers["Location"]?.split("projects/")?.lastOrNull() ?: ""
        return Success(projectId)
    }
}
