/*
 * Streams a file from an absolute URL supplied at call time, sending a download-identifier header
 * so the request can be tagged.
 */
package app.network.api2

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApi {
    /**
     * 원격 URL에서 파일 다운로드
     */
    @Streaming
    @GET
    fun downloadFile(
        @Header("download-identifier") downloadIdentifier: String,
        @Url fileUrl: String
    ): Call<ResponseBody>
}
