/*
 * Loads a document's content string from the resource API and wraps it in a Result. When offline
 * it returns NO_INTERNET without sending a request. Otherwise the call runs synchronously,
 * successful responses go to parseSuccessfulResponse and others to parseApiError. Exceptions are
 * caught and mapped to Error reasons by their type.
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException
import de.telnevio.sdk.Error
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.ResourceApiService
import de.telnevio.sdk.rest.model.ApiDocument
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

/**
 * The suppression covers the catch of the generic Exception below, which turns any failure into an
 * Error result.
 */
@Suppress("TooGenericExceptionCaught")
internal class DocumentsRepositoryImpl(
    private val connectivity: Connectivity,
    private val apiService: ResourceApiService,
) : DocumentsRepository {

    /**
     * documents
     * Get documents
     * @param type Type (required)
     * @param currentLocale Current locale (required)
     * @param scope (required)
     */
    override fun getDocuments(type: String, currentLocale: String, scope: String): Result<String> {
        if (connectivity.isConnectedToInternet()) {
            return try {
                // type is passed twice, as both the first and the fourth argument of the service
                // call.
                apiService.getDocuments(type, currentLocale, scope, type).execute().let { response ->
                    if (response.isSuccessful) parseSuccessfulResponse(response)
                    else parseApiError(response)
                }
            } catch (e: Exception) {
                when (e) {
                    is SocketTimeoutException, is UnknownHostException -> Error(Error.Reason.SERVER_CONNECTION, e)
                    is JsonParseException -> Error(Error.Reason.API_MODEL_PARSING, e)
                    else -> Error(Error.Reason.UNKNOWN, e)
                }
            }
        } else {
            return Error(Error.Reason.NO_INTERNET, Throwable("No internet connection"))
        }
    }

    private fun parseSuccessfulResponse(response: Response<ApiDocument>): Result<String> =
         response.body()?.let { documentResponse ->
            val content = documentResponse.content
            // Null and empty content are both treated as unexpected, so Success always carries a
            // non-empty string.
            if (content.isNullOrEmpty()) {
                Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("Some required fields of documents response are null or empty"))
            } else {
                Success(content)
            }
        } ?: Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("Documents response is null"))
}
