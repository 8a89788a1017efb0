/*
 * Downloads a file through SmaFilesApiService after an online check and returns its body as an
 * InputStream wrapped in Success. Failed HTTP codes go to parseApiError, a missing body becomes
 * UNEXPECTED_API_RESULT, and exceptions from execute() reach the caller.
 */
package de.telnevio.sdk.repository

import de.telnevio.sdk.Error
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.SmaFilesApiService
import java.io.IOException
import java.io.InputStream

internal class SmaFilesRepositoryImpl(
    private val connectivity: Connectivity,
    private val smaFilesApiService: SmaFilesApiService
) : SmaFilesRepository {

    @Throws(IOException::class)
    override fun getFile(downloadIdentifier: String, url: String): Result<InputStream> {
        // Writes a debug line to standard output on every call, before the connectivity check.
        println("SDK_DEBUG SmaFilesRepositoryImpl getFile")
        return if (connectivity.isConnectedToInternet()) {
            val response = smaFilesApiService.download(downloadIdentifier, url).execute()
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    // The stream reads from the still-open response body, so the caller owns it
                    // and must close it to release the connection.
                    Success(responseBody.byteStream())
                } else {
                    Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("File input stream is null"))
                }
            } else {
                parseApiError(response)
            }
        } else {
            Error(Error.Reason.NO_INTERNET, Throwable("No internet connection"))
        }
    }
}
