/*
 * Contract that derives a project name from a Project and uploads a file under a given name to a
 * plant, each returning a String inside an ApiResult.
 */
package app.api4;

import de.telnevio.apps.android.core.ApiResult;
import de.telnevio.apps.android.core.entity.Project;

import java.io.File;

public interface ProjectApi {
  ApiResult<String> getProjectName(Project planningData);

  ApiResult<String> uploadProjectFile(String plantId, File file,
      String name);
}
