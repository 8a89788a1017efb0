/*
 * Serves project requests by pairing a call object with a mapper, and returns results through the
 * inherited toApiResult.
 */
package api.repository

import app.api4.ProjectApi
import app.service.ProjectApiService
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.entity.Project
import java.io.File

class ProjectRepository(val projectApiService: ProjectApiService) : ProjectApi, ApiResultMapper() {

    override fun getProjectName(project: Project): AppResult<String> {
        // InfoText receives this repository and the whole Project, and ProjectUrlMapper yields the
        // String result.
        val call = InfoText(this, project)
        return call.toApiResult(ProjectUrlMapper())
    }

    override fun uploadProjectFile(
        planningId: String,
        imageFile: File,
        imageId: String
    ): AppResult<String> {
        // The argument order here differs from the method's own order, with planningId last and
        // the repository third.
        val call = ImageUploadCall(imageFile, imageId, this, planningId)
        return call.toApiResult(ImageUrlMapper())
    }
}
