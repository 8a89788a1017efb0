/*
 * Creates a project by posting it as the JSON body, and uploads images for a project as multipart
 * requests with a Title part and a file part.
 */
package app.network.api2

import de.telnevio.apps.android.core.entity.Project
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ProjectApi {
    /**
     * 프로젝트 생성
     */
    @POST("v2/projects")
    fun createProject(
        @Body project: Project
    ): Call<Unit>

    /**
     * 프로젝트 사진 업로드
     */
    @Multipart
    @POST("v2/projects/{$PATH_PARAMETER_PLANNING_ID}/images")
    @Headers("Cache-Control: no-cache")
    fun uploadProjectImage(
        @Path(PATH_PARAMETER_PLANNING_ID) projectId: String,
        @Part("Title") title: RequestBody,
        @Part file: MultipartBody.Part
    ): Call<Unit>

    /**
     * The placeholder is named planningId while the Kotlin parameter is projectId, and the
     * annotation name is what binds them.
     */
    companion object {
        private const val PATH_PARAMETER_PLANNING_ID = "planningId"
    }
}
