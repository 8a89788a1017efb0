/*
 * Contract for creating a planning project and attaching an image, each returning an identifier.
 */
package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.Project
import java.io.File

interface ProjectRepository {
    fun createProject(planningProject: Project): Result<String?>
    fun setImage(planningId: String, imageFile: File, imageId: String): Result<String?>
}
