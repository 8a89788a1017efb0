/*
 * Declares Retrofit calls to create a planning project and to upload an image to a project as a
 * multipart request.
 */
package de.telnevio.sdk.rest

import de.telnevio.sdk.entity.Project
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

internal interface ProjectApiService {

    /**
     * The upload sends a Title part built from the name argument and one further file part. The
     * no-cache header is added to this request only.
     */
    @Headers("Cache-Control: no-cache")
    @Multipart
    @POST("planning/v2/projects/{planningId}/images")
    fun setImages(
        @Path("planningId") planningId: String,
        @Part("Title") name: RequestBody,
        @Part body: MultipartBody.Part
    ): Call<Void>

    @POST("planning/v2/projects")
    fun createProject(@Body project: Project): Call<Void>
}
