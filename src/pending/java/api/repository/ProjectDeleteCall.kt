/*
 * When invoked, runs the project service's getProjectName request for the stored project and
 * returns its response.
 */
package api.repository

import de.telnevio.apps.android.core.entity.Project
import network.ApiResponse

class ProjectDeleteCall(
    val repository: ProjectRepository,
    val project: Project,
) : () -> ApiResponse<Unit> {

    override fun invoke(): ApiResponse<Unit> {
        return repository.projectApiService.getProjectName(project).execute()
    }
}
