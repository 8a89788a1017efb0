/*
 * Lists and downloads templates through PlanningApiService and returns Result values instead of
 * throwing. Both public methods first check connectivity, then run their request synchronously and
 * catch every Exception, sorting it into SERVER_CONNECTION, API_MODEL_PARSING or UNKNOWN. Non-2xx
 * responses go to parseApiError. A successful list response is converted field by field into
 * Template objects by parseSuccessfulResponse, while a download returns the raw body stream.
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException
import de.telnevio.sdk.Error
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.Template
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.PlanningApiService
import de.telnevio.sdk.rest.model.ApiTemplate
import retrofit2.Response
import java.io.InputStream
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class TemplateRepositoryImpl(
    private val connectivity: Connectivity,
    private val planningApiService: PlanningApiService
) : TemplateRepository {

    override fun getTemplates(): Result<List<Template>> {
        return if (connectivity.isConnectedToInternet()) {
            try {
                val response = planningApiService.getTemplates().execute()

                if (response.isSuccessful) {
                    parseSuccessfulResponse(response)
                } else {
                    parseApiError(response)
                }
            } catch (e: Exception) {
                // Only timeouts and unresolved hosts count as server connection problems; any
                // other IOException, such as a refused connection (ConnectException), falls
                // through to UNKNOWN.
                when (e) {
                    is SocketTimeoutException, is UnknownHostException -> {
                        Error(Error.Reason.SERVER_CONNECTION, e)
                    }
                    is JsonParseException -> {
                        Error(Error.Reason.API_MODEL_PARSING, e)
                    }
                    else -> {
                        Error(Error.Reason.UNKNOWN, e)
                    }
                }
            }
        } else {
            Error(Error.Reason.NO_INTERNET, Throwable("No internet connection"))
        }
    }

    override fun downloadTemplate(id: String): Result<InputStream> {
        return if (connectivity.isConnectedToInternet()) {
            try {
                val response = planningApiService.downloadTemplate(id).execute()
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        // The returned stream still reads from the response body, so the caller
                        // must close it when done.
                        Success(responseBody.byteStream())
                    } else {
                        Error(
                            Error.Reason.UNEXPECTED_API_RESULT,
                            Throwable("Template input stream is null")
                        )
                    }
                } else {
                    parseApiError(response)
                }
            } catch (e: Exception) {
                when (e) {
                    is SocketTimeoutException, is UnknownHostException -> {
                        Error(Error.Reason.SERVER_CONNECTION, e)
                    }
                    is JsonParseException -> {
                        Error(Error.Reason.API_MODEL_PARSING, e)
                    }
                    else -> {
                        Error(Error.Reason.UNKNOWN, e)
                    }
                }
            }
        } else {
            Error(Error.Reason.NO_INTERNET, Throwable("No internet connection"))
        }
    }

    /**
     * Called only for a successful response. A null body, which Retrofit gives for a 204 reply for
     * example, becomes UNEXPECTED_API_RESULT.
     */
    private fun parseSuccessfulResponse(response: Response<List<ApiTemplate>>): Result<List<Template>> {
        val apiTemplates = response.body()
        return if (apiTemplates != null) {
            // Every null text field is replaced by an empty string rather than dropping the
            // template, so the result has exactly as many entries as the API list.
            val templates = apiTemplates.map { apiTemplate ->
                Template(
                    id = apiTemplate.templateId ?: "",
                    name = apiTemplate.name ?: "",
                    type = apiTemplate.type ?: "",
                    url = apiTemplate.url ?: "",
                    creationDate = apiTemplate.creationDate ?: "",
                    modificationDate = apiTemplate.modificationDate ?: ""
                )
            }
            Success(templates)
        } else {
            Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("Templates response is null"))
        }
    }
}
