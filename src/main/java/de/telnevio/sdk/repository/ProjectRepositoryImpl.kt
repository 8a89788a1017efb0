/*
 * Creates planning projects and uploads project images through ProjectApiService. Each method
 * returns the new resource's identifier, taken from the response's Location header rather than
 * from a body. Both follow one sequence: check connectivity, execute the Retrofit call
 * synchronously, then either cut the identifier out of the header or pass an unsuccessful response
 * to parseApiError. Exceptions are translated into Error reasons by type.
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException
import de.telnevio.sdk.Error
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.Project
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.ProjectApiService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.net.SocketTimeoutException
import java.net.UnknownHostException

private const val IMAGE = "Image"
private const val LOCATION_HEADER = "Location"
/**
 * These path segments are used as split delimiters, and the text after the last occurrence becomes
 * the identifier.
 */
private const val PROJECT_KEY = "projects/"
private const val IMAGE_KEY = "images/"

class ProjectRepositoryImpl internal constructor(
    private val connectivity: Connectivity,
    private val projectApiService: ProjectApiService,
) : ProjectRepository {

    override fun createProject(planningProject: Project): Result<String?> {
        return if (connectivity.isConnectedToInternet()) {
            try {
                val call = projectApiService.createProject(planningProject)
                val response = call.execute()
                if (response.isSuccessful) {
                    // For a Location value ending in projects/42, the split yields 42. If the
                    // header contains no projects/, split returns the whole header as one element,
                    // so the full value is returned. A missing header yields an empty string,
                    // still wrapped in Success.
                    val id = response
                        .headers()
                        .get(LOCATION_HEADER)
                        ?.split(PROJECT_KEY)
                        ?.last()
                        ?: ""
                    Success(id)
                } else {
                    parseApiError(response)
                }
            } catch (e: Exception) {
                when (e) {
                    is SocketTimeoutException, is UnknownHostException -> Error(Error.Reason.SERVER_CONNECTION, e)
                    is JsonParseException -> Error(Error.Reason.API_MODEL_PARSING, e)
                    else -> Error(Error.Reason.UNKNOWN, e)
                }
            }
        } else {
            Error(Error.Reason.NO_INTERNET, Throwable("No internet connection"))
        }
    }

    override fun setImage(planningId: String, imageFile: File, imageId: String): Result<String?> {
        return if (connectivity.isConnectedToInternet()) {
            try {

                // The IMAGE constant serves as both the form field name and the file name, instead
                // of the file's own name, and the part is sent with a generic image media type.
                val photoPart: MultipartBody.Part = MultipartBody.Part.createFormData(
                    IMAGE,
                    IMAGE,
                    imageFile.asRequestBody("image/*".toMediaTypeOrNull())
                )
                // Whitespace is trimmed from the image id before it is sent as a plain-text part.
                val imageIdPart: RequestBody =
                    imageId.trim().toRequestBody("text/plain".toMediaTypeOrNull())

                val call = projectApiService.setImages(planningId, imageIdPart, photoPart)
                val response = call.execute()
                if (response.isSuccessful) {
                    // This uses the same extraction as createProject but splits on images/, so a
                    // header ending in images/7 gives 7, and a missing header gives an empty
                    // string.
                    val totalImageId = response
                        .headers()
                        .get(LOCATION_HEADER)
                        ?.split(IMAGE_KEY)
                        ?.last()
                        ?: ""
                    Success(totalImageId)
                } else {
                    parseApiError(response)
                }
            } catch (e: Exception) {
                when (e) {
                    is SocketTimeoutException, is UnknownHostException -> Error(Error.Reason.SERVER_CONNECTION, e)
                    is JsonParseException -> Error(Error.Reason.API_MODEL_PARSING, e)
                    else -> Error(Error.Reason.UNKNOWN, e)
                }
            }
        } else {
            Error(Error.Reason.NO_INTERNET, Throwable("No internet connection"))
        }
    }
}
