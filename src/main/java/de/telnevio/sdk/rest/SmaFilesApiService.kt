/*
 * Declares a streaming GET to a URL given on each call, and tags the request with a
 * download-identifier header whose name is the constant below.
 */
package de.telnevio.sdk.rest

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

internal interface SmaFilesApiService {

    @Streaming
    @GET
    fun download(@Header(DOWNLOAD_IDENTIFIER_HEADER) downloadIdentifier: String, @Url url: String): Call<ResponseBody>

    companion object {
        internal const val DOWNLOAD_IDENTIFIER_HEADER = "download-identifier"
    }
}
