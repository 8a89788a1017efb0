/*
 * Builds a multipart upload from an image file and a plain-text part, then sends it to uploadImage
 * at the given path on the project service.
 */
package api.repository

import network.ApiResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class ImageUploadCall(
    val file: File,
    val text: String,
    val repository: ProjectRepository,
    val path: String,
) : () -> ApiResponse<Unit> {

    override fun invoke(): ApiResponse<Unit> {
        val type = "image/*".toMediaType()
        val imageRequest = file.asRequestBody(type)
        val imageName = MultipartBody.Part.createFormData("Image", "Image", imageRequest)
        // Leading and trailing whitespace is trimmed from the text before it is sent.
        val nameRequest = text.trim().toRequestBody("text/plain".toMediaType())

        return repository.projectApiService
            .uploadImage(path, nameRequest, imageName).execute()
    }
}
